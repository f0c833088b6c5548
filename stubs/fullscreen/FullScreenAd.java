// Stand-in for Google Mobile Ads' RewardedAd: loads for any ad unit id; showing it grants the reward and ends at once.
package fullscreen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import ads.RewardListener;
import interstitial.InterstitialAd;
import rewards.RewardItem;

public class FullScreenAd extends InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadListener listener) {
        answer(adUnitId, listener, new FullScreenAd());
    }

    // Nothing is drawn: the user is taken to have watched it through, then closed it.
    public void show(Activity activity, RewardListener listener) {
        listener.onUserEarnedReward(new RewardItem());
        show(activity);
    }
}
