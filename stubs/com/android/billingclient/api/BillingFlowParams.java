// Stand-in for Play Billing 5's BillingFlowParams (+ ProductDetailsParams): names the one product to buy.
package com.android.billingclient.api;

import java.util.List;

public class BillingFlowParams {
    final String productId;

    BillingFlowParams(String productId) {
        this.productId = productId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        String productId;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            // Only the first entry's product id is kept and the rest are dropped; an empty list
            // throws IndexOutOfBoundsException here, while Play Billing rejects it in build.
            this.productId = list.get(0).productDetails.productId;
            return this;
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.productId = skuDetails.productId;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(productId);
        }
    }

    public static class ProductDetailsParams {
        final ProductDetails productDetails;

        ProductDetailsParams(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            ProductDetails productDetails;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams(productDetails);
            }
        }
    }
}
