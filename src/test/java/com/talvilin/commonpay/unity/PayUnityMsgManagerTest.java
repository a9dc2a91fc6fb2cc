/*
 * Calls PayUnityMsgManager's static methods by name as Unity does and reads the named replies it
 * sends to UnityPlayer. BillingStandIn decides whether a payment goes through, and StandInServer
 * records which orders are paid. Each test switches BillingStandIn to paid partway through, so the
 * same request is seen both failing and succeeding; the After method resets it so later tests
 * start unpaid. The last test completes a purchase outside the SDK through its own BillingClient
 * and checks that a fresh boot credits the order.
 */
package com.talvilin.commonpay.unity;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.gson.Gson;
import com.talvilin.commonpay.PaySDK;
import com.talvilin.commonpay.data.PayResultData;
import com.talvilin.commonpay.data.ReqPayInfoData;
import com.talvilin.commonsdk.error.CommonSdkError;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;

import standin.billing.BillingStandIn;
import standin.host.Host;
import standin.host.HostCase;
import standin.server.StandInServer;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs Y1-Y7: Unity's pay calls to PayUnityMsgManager, answered through the stand-in billing and back end. */
public class PayUnityMsgManagerTest extends HostCase {
    /**
     * The class name ends with a dot so that a method name can be appended for Host.call.
     */
    private static final String MGR = "com.talvilin.commonpay.unity.PayUnityMsgManager.";
    /**
     * This is a chanle 1 order for gem_60 at 0.99 USD with app order A1; the other tests build
     * their requests from it by string replacement.
     */
    private static final String GOOGLE = "{\"chanle\":1,\"msgId\":7,\"product_id\":\"gem_60\",\"amount\":0.99,"
            + "\"amount_type\":\"USD\",\"app_order_id\":\"A1\",\"role_id\":\"r1\"}";

    @After
    public void unpaid() {
        BillingStandIn.reset();
    }

    /** Unity calls method with arg; the first message named reply that comes back. */
    private static String answer(String method, String arg, String reply) throws Throwable {
        UnityPlayer.sentMessages.clear();
        Host.call(MGR + method, arg);
        String[] m = Host.waitMessage(reply, 10_000);
        // On failure, the count of other messages shows whether the SDK answered at all.
        assertNotNull(reply + " after " + method + ": " + Host.messages().size() + " other messages", m);
        return m[2];
    }

    /** Y1, Y2, Y5: Google Play pays only when paid; the back end's notify credits the order; products priced by Play. */
    @Test
    public void googlePayAndProducts() throws Throwable {
        Host.boot();
        assertEquals("true", Host.call(MGR + "IsSDKSupport", "{\"chanle\":1}"));
        // Before setPaid, the same request must end in onPayFail.
        answer("RequestPay", GOOGLE, "onPayFail");
        BillingStandIn.setPaid(true);
        PayResultData paid = new Gson().fromJson(answer("RequestPay", GOOGLE, "onPaySucc"), PayResultData.class);
        assertEquals("A1", paid.getApp_order_Id());
        // The order id returned in the reply is checked on the server as well, not only in the
        // client reply.
        assertTrue(StandInServer.isOrderPaid(paid.getMj_order_id()));
        // The product reply must list gem_60 with the price string "$0.99".
        assertTrue(answer("RequestProductsInfo", "{\"chanle\":1}", "onGetProductSucc").contains("\"sku\":\"gem_60\",\"price\":\"$0.99\""));
    }

    /** Y3, Y4: Alipay and WeChat pay answer as the stand-in apps say: cancelled unless paid. */
    @Test
    public void aliAndWeChatPay() throws Throwable {
        Host.boot();
        // Only the channel changes, 9 for ali and 8 for weChat, so both run the same order.
        String ali = GOOGLE.replace("\"chanle\":1", "\"chanle\":9");
        String weChat = GOOGLE.replace("\"chanle\":1", "\"chanle\":8");
        answer("RequestPay", ali, "onPayFail");
        answer("RequestPay", weChat, "onPayFail");
        BillingStandIn.setPaid(true);
        answer("RequestPay", ali, "onPaySucc");
        answer("RequestPay", weChat, "onPaySucc");
    }

    /** Y6: a Play subscription answers its purchase token and ends the payment; cancelling opens Play's page. */
    @Test
    public void subscribeAndCancel() throws Throwable {
        Host.boot();
        String sub = GOOGLE.replace("gem_60", "vip_month");
        answer("RequestSubscribe", sub, "onSubscribeFail");
        BillingStandIn.setPaid(true);
        // The success reply must carry BillingStandIn's purchase token.
        assertTrue(answer("RequestSubscribe", sub, "onSubscribeSucc").contains("standin-purchase-token"));
        assertEquals("true", Host.call(MGR + "IsSDKSupport", "{\"chanle\":1}"));
        Host.call(MGR + "CancelSubscribe", "{\"chanle\":1,\"sku_id\":\"vip_month\",\"PackageName\":\"com.talvilin.poi\"}");
        // Cancelling must start an intent whose data points to Play's subscription page, with the
        // sku and package taken from the request.
        assertTrue(Host.otherIntents.get(0).getDataString().contains("subscriptions?sku=vip_month&package=com.talvilin.poi"));
    }

    /** Y7: a Play purchase of an order, left unconsumed when the app stopped, is consumed and credited at the next start. */
    @Test
    public void unconsumedPurchaseRecoveredAtStart() throws Throwable {
        Activity activity = Host.boot();
        // This RequestPay runs before setPaid, so it fails, and the error's ext holds the order
        // the SDK created.
        CommonSdkError[] cancelled = new CommonSdkError[1];
        PaySDK.getInstance().RequestPay(new Gson().fromJson(GOOGLE, ReqPayInfoData.class), new PaySDK.PayListener() {
            @Override
            public void onSuccess(PayResultData data) {
            }

            @Override
            public void onError(CommonSdkError error) {
                cancelled[0] = error;
            }
        });
        // This polls up to 100 times at 100 ms each, 10 seconds in all; if no error came, the
        // getExt call below throws NullPointerException.
        for (int i = 0; i < 100 && cancelled[0] == null; i++) {
            Host.waitMs(100);
        }
        String order = new Gson().fromJson(cancelled[0].getExt(), PayResultData.class).getMj_order_id();
        BillingStandIn.setPaid(true);
        // A separate BillingClient with an empty listener makes the purchase outside the SDK, so
        // nothing consumes it.
        BillingClient play = BillingClient.newBuilder(activity).setListener((result, purchases) -> { }).build();
        // The SDK's order id is set as the purchase's account id, which ties the Play purchase to
        // that order.
        play.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(List.of(QueryProductDetailsParams.Product
                        .newBuilder().setProductId("gem_60").setProductType(BillingClient.ProductType.INAPP).build())).build(),
                (result, details) -> play.launchBillingFlow(activity, BillingFlowParams.newBuilder().setObfuscatedAccountId(order)
                        .setProductDetailsParamsList(List.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(details.getProductDetailsList().get(0)).build())).build()));
        Host.waitMs(500);
        // Half a second later the order must still be unpaid, because nothing in the SDK has
        // handled the purchase yet.
        assertFalse(StandInServer.isOrderPaid(order));
        // A second boot stands for the app's next start: the SDK must find the unconsumed
        // purchase, and the server must record the order as paid within 10 seconds.
        Host.boot();
        for (int i = 0; i < 100 && !StandInServer.isOrderPaid(order); i++) {
            Host.waitMs(100);
        }
        assertTrue(StandInServer.isOrderPaid(order));
    }
}
