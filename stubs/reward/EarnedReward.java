// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the reward item as the reward provider sees it.
package reward;

public interface EarnedReward {
}
