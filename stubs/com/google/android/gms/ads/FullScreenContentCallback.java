// Stand-in for Google Mobile Ads' FullScreenContentCallback (the failed-to-show call takes no error here).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent() {
    }
}
