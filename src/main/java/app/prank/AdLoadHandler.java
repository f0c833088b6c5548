package app.prank;

import com.app.jokesphone.iap.VipActivity;

import ads.LoadError;
import fullscreen.AdLoadListener;
import fullscreen.FullScreenAd;

/**
 * One load callback shared by two screens. Kind 0 stores the ad on a PrankAdapter, and any other
 * kind stores it on a VipActivity.
 */
public final class AdLoadHandler extends AdLoadListener {
    public final int kind;
    public final Object target;

    public AdLoadHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Clearing the stored ad on failure makes PrankAdapter's confirm dialog start playback
     * directly instead of showing an ad.
     */
    @Override
    public final void onAdFailedToLoad(LoadError loadError) {
        switch (this.kind) {
            case 0:
                ((PrankAdapter) this.target).adCallback = null;
                return;
            default:
                ((VipActivity) this.target).fullScreenAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        FullScreenAd fullScreenAd = (FullScreenAd) loadedAd;
        switch (this.kind) {
            case 0:
                ((PrankAdapter) this.target).adCallback = fullScreenAd;
                return;
            default:
                ((VipActivity) this.target).fullScreenAd = fullScreenAd;
                return;
        }
    }
}
