// Stand-in for Play Billing's SkuDetails: the same details as ProductDetails under the older names.
package com.android.billingclient.api;

public class SkuDetails {
    final ProductDetails details;

    SkuDetails(ProductDetails details) {
        this.details = details;
    }

    public String getSku() {
        return details.productId;
    }

    public String getType() {
        return details.productType;
    }

    public String getTitle() {
        return details.title;
    }

    public String getDescription() {
        return details.title;
    }

    public String getPrice() {
        return details.price;
    }
}
