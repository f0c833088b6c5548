// Stand-in for Google Mobile Ads' RewardedAd: loads for any ad unit id; showing it grants the reward and ends at once.
package fullscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.LoadError;
import ads.RewardListener;
import rewards.RewardItem;

public class FullScreenAd {
    public FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onAdFailedToLoad(new LoadError(1, "Invalid request: empty ad unit id"));
            } else {
                listener.onAdLoaded(new FullScreenAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    // Nothing is drawn: the user is taken to have watched it through, then closed it.
    public void show(Activity activity, RewardListener listener) {
        listener.onUserEarnedReward(new RewardItem());
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
