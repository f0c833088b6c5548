// Stand-in for Play Billing 5's Purchase: one product held by the store stand-in (made only by its test hook).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class Purchase {
    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    final String productId;
    final int purchaseState;
    final String purchaseToken = UUID.randomUUID().toString();
    boolean acknowledged;

    Purchase(String productId, int purchaseState) {
        this.productId = productId;
        this.purchaseState = purchaseState;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
