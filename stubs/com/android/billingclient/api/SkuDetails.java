// Stand-in for Play Billing's SkuDetails: a product the SKU query found (the app only hands it to the purchase flow).
package com.android.billingclient.api;

public class SkuDetails {
    final String productId;

    SkuDetails(String productId) {
        this.productId = productId;
    }
}
