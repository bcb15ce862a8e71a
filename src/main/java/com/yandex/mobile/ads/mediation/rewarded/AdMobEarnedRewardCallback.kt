/*
 * Turns an AdMob earned-reward event into the mediation reward through AdMobRewardProvider and
 * passes it to the rewarded adapter listener. AdMobRewardedAdController hands this callback to
 * RewardedAd.show.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

internal class AdMobEarnedRewardCallback(
    private val mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
) : OnUserEarnedRewardListener {
    private val adMobRewardProvider = AdMobRewardProvider()

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        val mediatedReward = adMobRewardProvider.getMediatedReward(rewardItem)
        mediatedRewardedAdapterListener.onRewarded(mediatedReward)
    }
}
