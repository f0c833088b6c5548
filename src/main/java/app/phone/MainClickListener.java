/*
 * Routes MainActivity's button taps to other screens and puts a preloaded interstitial in front of
 * three of them.
 */
package app.phone;

import android.content.Intent;
import android.view.View;

import com.app.jokesphone.activities.JokesStoryActivity;
import com.app.jokesphone.activities.LoginPageActivity;
import com.app.jokesphone.activities.MainActivity;
import com.app.jokesphone.activities.PolicyActivity;
import com.app.jokesphone.activities.ProfileActivity;
import com.app.jokesphone.iap.VipActivity;

import app.media.AppData;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import util.AppUtils;

/**
 * Kind 0 opens PolicyActivity, 1 VipActivity, 2 JokesStoryActivity, and other kinds the login or
 * profile screen. If the slot holds an ad, it is shown and AdFullScreenCallback opens the screen
 * afterwards. Otherwise the screen opens at once.
 */
public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Holds the ad slots and is also the Context for each Intent.
     */
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 never shows an ad.
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                mainActivity.startActivity(new Intent(mainActivity, PolicyActivity.class));
                return;
            case 1:
                InterstitialAd vipAd = this.activity.vipAd;
                if (vipAd != null) {
                    // The slot is not cleared here. AdFullScreenCallback kind 0 clears vipAd and
                    // opens VipActivity once the ad closes or fails to show, so this branch
                    // returns without starting the screen itself.
                    vipAd.show(this.activity);
                    return;
                }
                MainActivity mainActivity2 = this.activity;
                mainActivity2.startActivity(new Intent(mainActivity2, VipActivity.class));
                return;
            case 2:
                InterstitialAd storyAd = this.activity.storyAd;
                if (storyAd != null) {
                    // AdFullScreenCallback kind 1 clears storyAd and opens JokesStoryActivity
                    // afterwards in the same way.
                    storyAd.show(this.activity);
                    return;
                }
                MainActivity mainActivity3 = this.activity;
                mainActivity3.startActivity(new Intent(mainActivity3, JokesStoryActivity.class));
                return;
            default:
                InterstitialAd accountAd = this.activity.accountAd;
                if (accountAd != null) {
                    // AdFullScreenCallback kind 2 later chooses login or profile with the same
                    // phoneEmail test used below.
                    accountAd.show(this.activity);
                    return;
                } else if (AppUtils.isEmpty(AppData.phoneEmail)) {
                    MainActivity mainActivity4 = this.activity;
                    mainActivity4.startActivity(new Intent(mainActivity4, LoginPageActivity.class));
                    return;
                } else {
                    MainActivity mainActivity5 = this.activity;
                    mainActivity5.startActivity(new Intent(mainActivity5, ProfileActivity.class));
                    return;
                }
        }
    }
}
