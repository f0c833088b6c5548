/*
 * Receives a rewarded-ad load result and stores it on the screen that asked for it. Kind 0 writes
 * PrankAdapter.rewardedAd and any other kind writes VipActivity.rewardedAd. A success stores the
 * ad and a failure sets the field to null.
 */
package app.prank;

import com.app.jokesphone.iap.VipActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class AdLoadHandler extends RewardedAdLoadCallback {
    public final int kind;
    /**
     * Both callbacks cast this by kind, so pairing kind 0 with anything but a PrankAdapter, or
     * another kind with anything but a VipActivity, throws ClassCastException.
     */
    public final Object target;

    public AdLoadHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        switch (this.kind) {
            case 0:
                ((PrankAdapter) this.target).rewardedAd = null;
                return;
            default:
                ((VipActivity) this.target).rewardedAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        switch (this.kind) {
            case 0:
                ((PrankAdapter) this.target).rewardedAd = rewardedAd;
                return;
            default:
                ((VipActivity) this.target).rewardedAd = rewardedAd;
                return;
        }
    }
}
