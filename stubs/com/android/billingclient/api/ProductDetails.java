// Stand-in for Play Billing 5's ProductDetails: title and price come from the product id
// ("3_pranks" -> "3 pranks", 3 x $0.99; an id without a leading count is one unit).
package com.android.billingclient.api;

import java.util.Locale;

public class ProductDetails {
    final String productId;
    final String title;
    final String price;

    ProductDetails(String productId) {
        this.productId = productId;
        this.title = productId.replace('_', ' ');
        String count = productId.replaceAll("^(\\d*).*$", "$1");
        this.price = String.format(Locale.US, "$%.2f", (count.isEmpty() ? 1 : Integer.parseInt(count)) * 0.99);
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return title;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return new OneTimePurchaseOfferDetails(price);
    }

    public static class OneTimePurchaseOfferDetails {
        final String formattedPrice;

        OneTimePurchaseOfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
