/*
 * Credits a purchase once the store confirms its acknowledgement. VipActivity.callsOf turns the
 * product id at this position in PRANK_SKUS into a number of calls. Those calls are added to the
 * remaining count, saved and announced.
 */
package purchases;

import android.widget.Toast;

import app.jokes.util.JokeUtilsKt;
import app.media.AppData;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.app.jokesphone.R;
import com.app.jokesphone.activities.BuyPrankActivity;
import com.app.jokesphone.iap.VipActivity;

/**
 * BuyPrankActivity's acknowledgement of a purchase; position is its PRANK_SKUS entry.
 */
public final class AckListener implements AcknowledgePurchaseResponseListener {
    public final BuyPrankActivity activity;
    public final int position;

    public AckListener(BuyPrankActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // A failed acknowledgement adds no calls and shows nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            String sku = (String) BuyPrankActivity.PRANK_SKUS.get(this.position);
            // For example, with 2 calls left and a pack worth 10, the count becomes 12 before it
            // is saved.
            AppData.limit += VipActivity.callsOf(sku);
            JokeUtilsKt.saveLimit(this.activity, AppData.limit);
            Toast.makeText(this.activity, this.activity.getString(R.string.title_purchase_success), Toast.LENGTH_SHORT).show();
        }
    }
}
