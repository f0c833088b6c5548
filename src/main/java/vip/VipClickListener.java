package vip;

import android.view.View;

import billing.PurchasesQueryHandler;

import com.android.billingclient.api.BillingClient;
import com.app.jokesphone.iap.VipActivity;

/**
 * VipActivity's controls: kind 0 closes the screen with its animation, kind 1 restores by
 * querying the purchases the store holds.
 */
public final class VipClickListener implements View.OnClickListener {
    public final VipActivity activity;
    public final int kind;

    public VipClickListener(VipActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                this.activity.billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP,
                        new PurchasesQueryHandler(this.activity, 27));
                return;
        }
    }
}
