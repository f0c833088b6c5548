// Stand-in for Google Mobile Ads' RewardItem: the reward a rewarded ad grants (the app reads nothing from it).
package rewards;

public class RewardItem {
}
