/*
 * Receives the AdMob load result and later shows the loaded ad. onAdLoaded stores the RewardedAd,
 * which isLoaded checks and showRewardedAd uses, so showing has an effect only after a successful
 * load. Both callbacks are created once and reused for every show.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

internal class AdMobRewardedAdController(
    private val adMobRewardedErrorHandler: AdMobRewardedErrorHandler,
    private val mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
) : RewardedAdLoadCallback() {
    private val adMobRewardedAdCallback = AdMobRewardedAdCallback(adMobRewardedErrorHandler, mediatedRewardedAdapterListener)
    private val adMobEarnedRewardCallback = AdMobEarnedRewardCallback(mediatedRewardedAdapterListener)
    private var rewardedAd: RewardedAd? = null

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        this.rewardedAd = rewardedAd
        mediatedRewardedAdapterListener.onRewardedAdLoaded()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // A failed load leaves rewardedAd null, so isLoaded stays false.
        adMobRewardedErrorHandler.handleOnAdFailedToLoad(loadAdError, mediatedRewardedAdapterListener)
    }

    fun showRewardedAd(activity: Activity) {
        // Does nothing when no ad has loaded.
        rewardedAd?.run {
            // attach the full screen content callback before showing
            setFullScreenContentCallback(adMobRewardedAdCallback)
            show(activity, adMobEarnedRewardCallback)
        }
    }

    fun isLoaded(): Boolean {
        return null != rewardedAd
    }
}
