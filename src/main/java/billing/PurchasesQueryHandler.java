/*
 * Passes the store's answer about purchases the user already owns to VipActivity.handlePurchases,
 * but only when the query succeeded; any other response code drops the answer with no message.
 */
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.app.jokesphone.iap.VipActivity;

import java.util.List;

/**
 * Kind 27: the purchases the store holds go to VipActivity.handlePurchases.
 */
public final class PurchasesQueryHandler implements PurchasesResponseListener {
    public final VipActivity activity;
    public final int kind;

    public PurchasesQueryHandler(VipActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        // The kind field is not read here; this OK check alone decides whether the list reaches
        // the screen.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            this.activity.handlePurchases(list);
        }
    }
}
