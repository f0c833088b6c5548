package vip;

import com.app.jokesphone.iap.VipActivity;

/**
 * Target of MultiCallback for the rewarded ad of the VIP screen: the reward adds the activity's
 * defaultMode to the calls left.
 */
public final class RewardHandler {
    public final VipActivity activity;

    public RewardHandler(VipActivity activity) {
        this.activity = activity;
    }
}
