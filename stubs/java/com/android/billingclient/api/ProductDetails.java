// Stand-in for Google Play Billing ProductDetails (com.android.billingclient.api.ProductDetails),
// made from a product the billing stand-in knows.
package com.android.billingclient.api;

import standin.billing.BillingStandIn;

public final class ProductDetails {
    final BillingStandIn.Product product;
    final String productType;

    ProductDetails(BillingStandIn.Product product, String productType) {
        this.product = product;
        this.productType = productType;
    }

    public String getProductId() {
        return product.productId;
    }

    public String getDescription() {
        return product.description;
    }

    /** Null for subscriptions, as for real Play subscriptions. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return BillingClient.ProductType.INAPP.equals(productType) ? new OneTimePurchaseOfferDetails() : null;
    }

    /** One base-plan offer for subscriptions, null for one-time products. */
    public java.util.List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return BillingClient.ProductType.SUBS.equals(productType)
                ? java.util.Collections.singletonList(new SubscriptionOfferDetails()) : null;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId=" + product.productId + ", type=" + productType + ", price=" + product.formattedPrice() + "}";
    }

    public final class SubscriptionOfferDetails {
        public String getOfferToken() {
            return "standin-offer-" + product.productId;
        }
    }

    public final class OneTimePurchaseOfferDetails {
        public String getFormattedPrice() {
            return product.formattedPrice();
        }

        public long getPriceAmountMicros() {
            return product.priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return product.currencyCode;
        }
    }
}
