// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): OnUserEarnedRewardListener (shrunk name).
package N0;

public interface n_2 {
    void onUserEarnedReward(f1.b_2 reward);
}
