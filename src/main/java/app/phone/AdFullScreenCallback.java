/*
 * Runs when a full-screen ad closes or fails to show: it clears the slot that held the ad, then
 * carries out the navigation the ad had delayed. The type of owner depends on kind. For kinds 0,
 * 1, 2 and 4 it is the AdLoadCallback that stored the ad, and that loader's own owner is the
 * MainActivity or PranksFragment holding the slot. For kind 3 it is a TypedWrapper whose value is
 * a PlayConfirmListener. Clearing the slot before navigating means the next click goes straight to
 * its screen until a new ad is stored.
 */
package app.phone;

import android.content.Context;
import android.content.Intent;

import com.app.jokesphone.JokesPhoneApplication;
import com.app.jokesphone.R;
import com.app.jokesphone.activities.JokesStoryActivity;
import com.app.jokesphone.activities.LoginPageActivity;
import com.app.jokesphone.activities.MainActivity;
import com.app.jokesphone.activities.ProfileActivity;
import com.app.jokesphone.iap.VipActivity;

import app.prank.AdLoadHandler;
import app.prank.PlayConfirmListener;
import app.prank.PrankAdapter;
import app.ui.PranksFragment;
import com.google.android.gms.ads.AdRequest;
import notification.TypedWrapper;
import app.media.AppData;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import util.AppUtils;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    /**
     * Chooses the slot and the follow-up. Each case below casts owner to the type that its kind
     * expects.
     */
    public final int kind;
    public final Object owner;

    public AdFullScreenCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                // An interstitial can only be shown once, so the used vipAd is dropped before
                // VipActivity opens.
                AdLoadCallback adLoadCallback = (AdLoadCallback) this.owner;
                ((MainActivity) adLoadCallback.owner).vipAd = null;
                MainActivity mainActivity = (MainActivity) adLoadCallback.owner;
                mainActivity.startActivity(new Intent(mainActivity, VipActivity.class));
                return;
            case 1:
                AdLoadCallback adLoadCallback2 = (AdLoadCallback) this.owner;
                ((MainActivity) adLoadCallback2.owner).storyAd = null;
                MainActivity mainActivity2 = (MainActivity) adLoadCallback2.owner;
                mainActivity2.startActivity(new Intent(mainActivity2, JokesStoryActivity.class));
                return;
            case 2:
                AdLoadCallback adLoadCallback3 = (AdLoadCallback) this.owner;
                MainActivity owner3 = (MainActivity) adLoadCallback3.owner;
                owner3.accountAd = null;
                // Picks the account screen by login state. An empty phoneEmail opens
                // LoginPageActivity. Once LoginTask has stored an address, ProfileActivity opens
                // instead.
                String str = AppData.phoneEmail;
                if (AppUtils.isEmpty(str)) {
                    MainActivity mainActivity3 = (MainActivity) adLoadCallback3.owner;
                    mainActivity3.startActivity(new Intent(mainActivity3, LoginPageActivity.class));
                    return;
                }
                MainActivity mainActivity4 = (MainActivity) adLoadCallback3.owner;
                mainActivity4.startActivity(new Intent(mainActivity4, ProfileActivity.class));
                return;
            case 3:
                // Rewarded-ad path. The wrapper carries the listener that holds the adapter and
                // the row position that were confirmed for play.
                TypedWrapper typedWrapper = (TypedWrapper) this.owner;
                PlayConfirmListener playConfirmListener = (PlayConfirmListener) typedWrapper.value;
                // Playback starts first. Then the adapter's rewarded ad is dropped and a fresh
                // one is loaded for the next play.
                playConfirmListener.adapter.startPlaying(playConfirmListener.position);
                PrankAdapter prankAdapter = ((PlayConfirmListener) typedWrapper.value).adapter;
                prankAdapter.rewardedAd = null;
                // The new ad is loaded with the adapter's activity as the Context, and
                // AdLoadHandler kind 0 receives it for that same adapter.
                AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                Context context = prankAdapter.activity;
                RewardedAd.load(context, context.getString(R.string.interstitial_ad_id), adRequest, new AdLoadHandler(prankAdapter, 0));
                return;
            default:
                // Kind 4 comes from the default branch of AdLoadCallback. The fragment's
                // selectedPrank was set before the ad was shown, so the same prank opens now.
                PranksFragment pranksFragment = (PranksFragment) ((AdLoadCallback) this.owner).owner;
                pranksFragment.interstitialAd = null;
                PranksFragment.openPrank(pranksFragment, pranksFragment.selectedPrank);
                return;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        int i = this.kind;
        if (i == 0) {
            AdLoadCallback adLoadCallback = (AdLoadCallback) this.owner;
            ((MainActivity) adLoadCallback.owner).vipAd = null;
            MainActivity mainActivity = (MainActivity) adLoadCallback.owner;
            mainActivity.startActivity(new Intent(mainActivity, VipActivity.class));
        } else if (i == 1) {
            AdLoadCallback adLoadCallback2 = (AdLoadCallback) this.owner;
            ((MainActivity) adLoadCallback2.owner).storyAd = null;
            MainActivity mainActivity2 = (MainActivity) adLoadCallback2.owner;
            mainActivity2.startActivity(new Intent(mainActivity2, JokesStoryActivity.class));
        } else if (i == 2) {
            AdLoadCallback adLoadCallback3 = (AdLoadCallback) this.owner;
            MainActivity owner3 = (MainActivity) adLoadCallback3.owner;
            owner3.accountAd = null;
            String str = AppData.phoneEmail;
            if (AppUtils.isEmpty(str)) {
                MainActivity mainActivity3 = (MainActivity) adLoadCallback3.owner;
                mainActivity3.startActivity(new Intent(mainActivity3, LoginPageActivity.class));
                return;
            }
            MainActivity mainActivity4 = (MainActivity) adLoadCallback3.owner;
            mainActivity4.startActivity(new Intent(mainActivity4, ProfileActivity.class));
        } else if (i == 4) {
            PranksFragment pranksFragment = (PranksFragment) ((AdLoadCallback) this.owner).owner;
            pranksFragment.interstitialAd = null;
            PranksFragment.openPrank(pranksFragment, pranksFragment.selectedPrank);
        }
    }
}
