// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): RewardedAdLoadCallback (shrunk name).
package X0;

import N0.k_2;
import f1.c_2;

public abstract class b_2 {
    public void onAdLoaded(c_2 ad) {
    }

    public void onAdFailedToLoad(k_2 error) {
    }
}
