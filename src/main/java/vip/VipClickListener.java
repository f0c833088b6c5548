package vip;

import android.view.View;
import android.widget.Toast;

import app.ui.MultiCallback;

import billing.PurchasesQueryHandler;

import com.android.billingclient.api.BillingClient;
import com.app.jokesphone.R;
import com.app.jokesphone.iap.VipActivity;

/**
 * VipActivity's controls: kind 0 closes the screen with its animation, kind 1 restores by
 * querying the purchases the store holds, kind 2 shows the loaded rewarded ad.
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
            case 2:
                // A rewarded ad shows once; without one loaded, only a message shows.
                if (this.activity.rewardedAd == null) {
                    Toast.makeText(this.activity, this.activity.getString(R.string.no_ad), Toast.LENGTH_SHORT).show();
                    return;
                }
                this.activity.rewardedAd.show(this.activity, new MultiCallback(new RewardHandler(this.activity)));
                this.activity.rewardedAd = null;
                return;
            default:
                this.activity.billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP,
                        new PurchasesQueryHandler(this.activity, 27));
                return;
        }
    }
}
