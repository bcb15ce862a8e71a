// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): RewardItem (shrunk name).
package f1;

import reward.EarnedReward;

public interface b_2 extends EarnedReward {
}
