package com.yandex.mobile.ads.mediation.rewarded

import X0.b_2

import android.app.Activity

import com.google.android.gms.internal.ads.pc

import f1.c_2

import N0.k_2

internal class AdMobRewardedAdController(
    private val adMobRewardedErrorHandler: AdMobRewardedErrorHandler,
    private val mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
) : b_2() {
    private val adMobRewardedAdCallback = AdMobRewardedAdCallback(adMobRewardedErrorHandler, mediatedRewardedAdapterListener)
    private val adMobEarnedRewardCallback = AdMobEarnedRewardCallback(mediatedRewardedAdapterListener)
    /**
     * Stays null until onAdLoaded, so isLoaded is true only after a successful load.
     */
    private var rewardedAd: c_2? = null

    override fun onAdLoaded(rewardedAd: c_2) {
        this.rewardedAd = rewardedAd
        mediatedRewardedAdapterListener.onRewardedAdLoaded()
    }

    override fun onAdFailedToLoad(loadAdError: k_2) {
        adMobRewardedErrorHandler.handleOnAdFailedToLoad(loadAdError, mediatedRewardedAdapterListener)
    }

    fun showRewardedAd(activity: Activity) {
        // Does nothing if no ad has loaded.
        rewardedAd?.run {
            // attach the full screen content callback before showing
            (this as pc).c.b = adMobRewardedAdCallback
            // The reward callback is supplied together with the show call.
            b(activity, adMobEarnedRewardCallback)
        }
    }

    fun isLoaded(): Boolean {
        return null != rewardedAd
    }
}
