// Stand-in for Google Mobile Ads' RewardedAd: loads for any ad unit id; showing it grants the reward and ends at once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class RewardedAd extends InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback listener) {
        answer(adUnitId, listener, new RewardedAd());
    }

    // Nothing is drawn: the user is taken to have watched it through, then closed it.
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        listener.onUserEarnedReward(new RewardItem());
        show(activity);
    }
}
