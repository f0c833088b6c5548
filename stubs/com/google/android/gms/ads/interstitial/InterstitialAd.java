// Stand-in for Google Mobile Ads' InterstitialAd: loads for any ad unit id, and showing it ends at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    public FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback listener) {
        answer(adUnitId, listener, new InterstitialAd());
    }

    // Loads answer on the main thread: the ad for a non-empty ad unit id, else a load error.
    public static <AdT> void answer(String adUnitId, AdLoadCallback<AdT> listener, AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onAdFailedToLoad(new LoadAdError());
            } else {
                listener.onAdLoaded(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    // Nothing is drawn: the ad ends as if the user closed it.
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
