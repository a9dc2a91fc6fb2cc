// Stand-in for Google Play Billing SkuDetails (com.android.billingclient.api.SkuDetails, the older
// API the first SDK generation uses), made from a product the billing stand-in knows.
package com.android.billingclient.api;

import standin.billing.BillingStandIn;

public class SkuDetails {
    final BillingStandIn.Product product;
    private final String type;

    SkuDetails(BillingStandIn.Product product, String type) {
        this.product = product;
        this.type = type;
    }

    public String getSku() {
        return product.productId;
    }

    String getType() {
        return type;
    }

    public String getPrice() {
        return product.formattedPrice();
    }

    public long getPriceAmountMicros() {
        return product.priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return product.currencyCode;
    }

    public String getDescription() {
        return product.description;
    }

    public String getIconUrl() {
        return "";
    }

    @Override
    public String toString() {
        return "SkuDetails{sku=" + product.productId + ", type=" + type + ", price=" + getPrice() + "}";
    }
}
