// Stand-in for Play Billing 5's BillingClient: a store that answers on the main thread, prices from the product ids,
// and holds no purchase unless a test adds one (addTestPurchase). Every purchase flow is cancelled.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    public interface ProductType {
        String INAPP = "inapp";
    }

    // What the store holds, shared by every client of the process (as the Play Store is by a phone's apps).
    static final List<Purchase> purchases = new ArrayList<>();

    public final PurchasesUpdatedListener listener;
    public boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId));
        }
        post(() -> detailsListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku));
        }
        post(() -> detailsListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    // The flow opens and the user backs out of it; a product the store already holds is refused as owned.
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = owned(params.productId)
                ? new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.")
                : new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled.");
        post(() -> listener.onPurchasesUpdated(result, null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(String type, PurchasesResponseListener purchasesListener) {
        List<Purchase> held = new ArrayList<>(purchases);
        post(() -> purchasesListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), held));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase purchase : purchases) {
            if (purchase.purchaseToken.equals(params.purchaseToken)) {
                purchase.acknowledged = true;
                code = BillingResponseCode.OK;
            }
        }
        BillingResult result = new BillingResult(code, "");
        post(() -> ackListener.onAcknowledgePurchaseResponse(result));
    }

    // Test hook: makes the store hold a purchase of productId in a Purchase.PurchaseState. Only tests call it.
    public static Purchase addTestPurchase(String productId, int purchaseState) {
        Purchase purchase = new Purchase(productId, purchaseState);
        purchases.add(purchase);
        return purchase;
    }

    // Test hook: empties the store.
    public static void clearTestPurchases() {
        purchases.clear();
    }

    static boolean owned(String productId) {
        for (Purchase purchase : purchases) {
            if (purchase.productId.equals(productId)) {
                return true;
            }
        }
        return false;
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static class Builder {
        PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
