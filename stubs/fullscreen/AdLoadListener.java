// Stand-in for Google Mobile Ads' AdLoadCallback: told on the main thread whether a full-screen ad loaded.
package fullscreen;

import ads.LoadError;

public abstract class AdLoadListener {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadError error) {
    }
}
