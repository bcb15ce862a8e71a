package com.yandex.mobile.ads.mediation.rewarded

import N0.n_2

import f1.b_2

internal class AdMobEarnedRewardCallback(
    private val mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
) : n_2 {
    private val adMobRewardProvider = AdMobRewardProvider()

    /**
     * Called once per earned reward. Each reward is converted and passed straight to the listener.
     */
    override fun onUserEarnedReward(rewardItem: b_2) {
        val mediatedReward = adMobRewardProvider.getMediatedReward(rewardItem)
        mediatedRewardedAdapterListener.onRewarded(mediatedReward)
    }
}
