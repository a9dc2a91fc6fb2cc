// Stand-in for Google Play Billing Purchase (com.android.billingclient.api.Purchase): a purchase
// the billing stand-in made because a test set it paid.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Purchase {
    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String orderId;
    private final String productId;
    private final String productType;
    private final String purchaseToken;
    private final String originalJson;
    boolean acknowledged;

    Purchase(String orderId, String packageName, String productId, String productType, String purchaseToken, String obfuscatedAccountId) {
        this.orderId = orderId;
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", orderId)
                    .put("packageName", packageName)
                    .put("productId", productId)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", purchaseToken)
                    .put("obfuscatedAccountId", obfuscatedAccountId)
                    .put("quantity", 1)
                    .put("acknowledged", false);
        } catch (JSONException ignored) {
        }
        this.originalJson = json.toString();
    }

    String getProductType() {
        return productType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    /** The stand-in signs nothing: a fixed marker a back end can recognise. */
    public String getSignature() {
        return "standin-signature";
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(getProducts());
    }

    public String getSku() {
        return productId;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }

    /** The older API's result of a synchronous purchase query. */
    public static class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchasesList;

        public PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
            this.billingResult = billingResult;
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
