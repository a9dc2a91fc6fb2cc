// Stand-in for the Google Play Billing client (com.android.billingclient.api.BillingClient). It
// connects at once; product details come from standin.billing.BillingStandIn (a test's products or
// the stand-in back end); a launched purchase answers USER_CANCELED unless a test set
// BillingStandIn paid, then OK with a new Purchase, which stays owned until consumed. Listeners
// are called on the main looper, as Play calls them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import standin.billing.BillingStandIn;

public class BillingClient {
    private static final String TAG = "BillingClient";

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Purchases owned (made and not consumed), shared by all clients like the Play account. */
    private static final List<Purchase> owned = Collections.synchronizedList(new ArrayList<>());
    private static final AtomicInteger orders = new AtomicInteger();

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * No listener or pending-purchase setting is required here; Play Billing's build throws
         * without them.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    /**
     * Always reports OK without reaching Play, so setup never fails or disconnects here.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    private List<BillingStandIn.Product> products(List<String> ids) {
        return BillingStandIn.products(ids);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        new Thread(() -> {
            List<String> ids = new ArrayList<>();
            for (QueryProductDetailsParams.Product p : params.productList) {
                ids.add(p.productId);
            }
            String type = params.productList.isEmpty() ? ProductType.INAPP : params.productList.get(0).productType;
            List<ProductDetails> list = new ArrayList<>();
            for (BillingStandIn.Product p : products(ids)) {
                list.add(new ProductDetails(p, type));
            }
            Log.i(TAG, "queryProductDetails " + ids + " -> " + list);
            main.post(() -> l.onProductDetailsResponse(result(BillingResponseCode.OK, ""), new QueryProductDetailsResult(list)));
        }, "BillingClient-query").start();
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        new Thread(() -> {
            List<SkuDetails> list = new ArrayList<>();
            for (BillingStandIn.Product p : products(params.skus)) {
                list.add(new SkuDetails(p, params.type));
            }
            Log.i(TAG, "querySkuDetails " + params.skus + " -> " + list);
            main.post(() -> l.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), list));
        }, "BillingClient-query").start();
    }

    /**
     * Shows no purchase screen: the outcome comes from BillingStandIn, and a paid purchase is
     * owned at once; Play Billing opens its own dialog and reports what the user chose.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId;
        String type;
        if (params.skuDetails != null) {
            productId = params.skuDetails.getSku();
            type = params.skuDetails.getType();
        } else if (!params.productDetailsParamsList.isEmpty()) {
            ProductDetails d = params.productDetailsParamsList.get(0).productDetails;
            productId = d.getProductId();
            type = d.productType;
        } else {
            return result(BillingResponseCode.DEVELOPER_ERROR, "no product");
        }
        boolean paid = BillingStandIn.isPaid();
        Log.i(TAG, "launchBillingFlow " + productId + " account=" + params.obfuscatedAccountId + (paid ? " paid" : " cancelled"));
        if (!paid) {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "user cancelled"), null));
            return result(BillingResponseCode.OK, "");
        }
        int n = orders.incrementAndGet();
        Purchase purchase = new Purchase("GPA.standin-" + n, context.getPackageName(), productId, type,
                "standin-purchase-token-" + n + "-" + productId, params.obfuscatedAccountId);
        owned.add(purchase);
        List<Purchase> list = new ArrayList<>();
        list.add(purchase);
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), list));
        return result(BillingResponseCode.OK, "");
    }

    private Purchase find(String token) {
        synchronized (owned) {
            for (Purchase p : owned) {
                if (p.getPurchaseToken().equals(token)) {
                    return p;
                }
            }
        }
        return null;
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        Purchase p = find(params.purchaseToken);
        if (p != null) {
            owned.remove(p);
        }
        Log.i(TAG, "consume " + params.purchaseToken + (p == null ? " not owned" : ""));
        int code = p == null ? BillingResponseCode.ITEM_NOT_OWNED : BillingResponseCode.OK;
        main.post(() -> l.onConsumeResponse(result(code, ""), params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        Purchase p = find(params.purchaseToken);
        if (p != null) {
            p.acknowledged = true;
        }
        Log.i(TAG, "acknowledge " + params.purchaseToken + (p == null ? " not owned" : ""));
        int code = p == null ? BillingResponseCode.ITEM_NOT_OWNED : BillingResponseCode.OK;
        main.post(() -> l.onAcknowledgePurchaseResponse(result(code, "")));
    }

    private List<Purchase> ownedOfType(String type) {
        List<Purchase> list = new ArrayList<>();
        synchronized (owned) {
            for (Purchase p : owned) {
                // A purchase with no product type is listed under every type; Play Billing lists a
                // purchase only under its own type.
                if (p.getProductType() == null || p.getProductType().equals(type)) {
                    list.add(p);
                }
            }
        }
        return list;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        List<Purchase> list = ownedOfType(params.productType);
        main.post(() -> l.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), list));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), ownedOfType(skuType));
    }
}
