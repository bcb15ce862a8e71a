// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the RewardedAd implementation (shrunk name).
// c.b is its full-screen callback. Showing it reports the ad as shown with its impression and the
// reward of one coin.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import N0.a_2;
import N0.j_2;
import N0.n_2;
import f1.c_2;

public class pc extends c_2 {

    public static final class Callbacks {
        public j_2 b;
    }

    public final Callbacks c = new Callbacks();
    public final String adUnitId;
    private boolean shown;

    public pc(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void b(Activity activity, n_2 rewardListener) {
        j_2 callback = c.b;
        if (shown || activity.isFinishing()) {
            if (callback != null) callback.onAdFailedToShowFullScreenContent(new a_2(0, "The ad can not be shown"));
            return;
        }
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        rewardListener.onUserEarnedReward(new Vo(1, "coin"));
    }
}
