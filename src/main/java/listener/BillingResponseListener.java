/*
 * Turns a product-details answer into the purchase screen. For every product the store returns, it
 * launches a billing flow on the adapter's billing client from the adapter's activity.
 */
package listener;

import app.prank.PrankListAdapter;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * PrankListAdapter.queryPurchases' answer: the billing flow is launched for the product found.
 */
public final class BillingResponseListener implements SkuDetailsResponseListener {
    public final PrankListAdapter adapter;

    public BillingResponseListener(PrankListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // The list is null when the query failed.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            // Each returned product gets its own launch, so the number of flows started equals the
            // number of products the query asked for and found.
            for (SkuDetails skuDetails : list) {
                this.adapter.billingClient.launchBillingFlow(this.adapter.activity,
                        BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
            }
        }
    }
}
