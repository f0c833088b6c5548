package app.phone;

import com.app.jokesphone.activities.MainActivity;

import app.ui.PranksFragment;
import ads.LoadError;
import fullscreen.AdLoadListener;
import interstitial.InterstitialAd;

/**
 * Kinds 0, 1 and 2 fill MainActivity's adThree, adOne and adTwo. Any other kind fills
 * PranksFragment's interstitialAd.
 */
public final class AdLoadCallback extends AdLoadListener {
    public final int kind;
    public final Object owner;

    public AdLoadCallback(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    /**
     * A failed load clears the slot, so the matching click opens its screen without an ad.
     */
    @Override
    public final void onAdFailedToLoad(LoadError adError) {
        switch (this.kind) {
            case 0:
                ((MainActivity) this.owner).adThree = null;
                return;
            case 1:
                ((MainActivity) this.owner).adOne = null;
                return;
            case 2:
                ((MainActivity) this.owner).adTwo = null;
                return;
            default:
                ((PranksFragment) this.owner).interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        int i = this.kind;
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        switch (i) {
            case 0:
                ((MainActivity) this.owner).adThree = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 0));
                return;
            case 1:
                ((MainActivity) this.owner).adOne = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 1));
                return;
            case 2:
                ((MainActivity) this.owner).adTwo = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 2));
                return;
            default:
                ((PranksFragment) this.owner).interstitialAd = interstitialAd;
                // Uses full-screen kind 4, not 3, because kind 3 expects a TypedWrapper owner.
                interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 4));
                return;
        }
    }
}
