/*
 * Receives the result of loading one interstitial and either stores it in the slot its kind
 * selects or clears that slot. Click handlers check the slot for null before they show an ad.
 */
package app.phone;

import com.app.jokesphone.activities.MainActivity;

import app.ui.PranksFragment;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Kinds 0, 1 and 2 fill MainActivity's vipAd, storyAd and accountAd. Any other kind fills
 * PranksFragment's interstitialAd.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final int kind;
    /**
     * A MainActivity for kinds 0 to 2 and a PranksFragment for any other kind. It is cast on each
     * callback, so a mismatched owner and kind throw ClassCastException.
     */
    public final Object owner;

    public AdLoadCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // A failed load leaves the slot null, so the next click opens its screen directly.
        switch (this.kind) {
            case 0:
                ((MainActivity) this.owner).vipAd = null;
                return;
            case 1:
                ((MainActivity) this.owner).storyAd = null;
                return;
            case 2:
                ((MainActivity) this.owner).accountAd = null;
                return;
            default:
                ((PranksFragment) this.owner).interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.kind) {
            case 0:
                ((MainActivity) this.owner).vipAd = interstitialAd;
                // This loader is passed rather than the activity, so AdFullScreenCallback reaches
                // the slot through owner.
                interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 0));
                return;
            case 1:
                ((MainActivity) this.owner).storyAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 1));
                return;
            case 2:
                ((MainActivity) this.owner).accountAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 2));
                return;
            default:
                ((PranksFragment) this.owner).interstitialAd = interstitialAd;
                // Uses kind 4 rather than this loader's own kind. AdFullScreenCallback expects a
                // TypedWrapper owner under kind 3 and handles the fragment only under kind 4.
                interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 4));
                return;
        }
    }
}
