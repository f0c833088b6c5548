// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener.
package ads;

import rewards.RewardItem;

public interface RewardListener {
    void onUserEarnedReward(RewardItem item);
}
