// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the RewardedAd implementation (shrunk name).
// Showing it reports the ad as shown with its impression and the reward of one coin.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class pc extends RewardedAd {

    public final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    public pc(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (shown || activity.isFinishing()) {
            if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(0, "The ad can not be shown"));
            return;
        }
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        // The reward is given at once and dismissal is never reported, whereas the SDK rewards
        // once the ad has been watched and reports when it closes.
        rewardListener.onUserEarnedReward(new Vo(1, "coin"));
    }
}
