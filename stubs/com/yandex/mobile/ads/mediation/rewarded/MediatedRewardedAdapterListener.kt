// Stand-in for the Yandex Mobile Ads SDK (the ad service that hosts this adapter; not rebuilt): what a rewarded ad adapter reports.
package com.yandex.mobile.ads.mediation.rewarded

import com.yandex.mobile.ads.common.AdRequestError

interface MediatedRewardedAdapterListener {
    fun onAdImpression()
    fun onRewarded(reward: MediatedReward?)
    fun onRewardedAdDismissed()
    fun onRewardedAdFailedToLoad(error: AdRequestError)
    fun onRewardedAdLoaded()
    fun onRewardedAdShown()
}
