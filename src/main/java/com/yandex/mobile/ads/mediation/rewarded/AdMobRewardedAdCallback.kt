package com.yandex.mobile.ads.mediation.rewarded

import N0.a_2
import N0.j_2

internal class AdMobRewardedAdCallback(
    private val adMobRewardedErrorHandler: AdMobRewardedErrorHandler,
    private val mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
) : j_2() {
    /**
     * Show failures are reported through onRewardedAdFailedToLoad, mapped by error code like load
     * errors.
     */
    override fun onAdFailedToShowFullScreenContent(adError: a_2) {
        adMobRewardedErrorHandler.handleOnAdFailedToLoad(adError, mediatedRewardedAdapterListener)
    }

    override fun onAdDismissedFullScreenContent() {
        mediatedRewardedAdapterListener.onRewardedAdDismissed()
    }

    override fun onAdShowedFullScreenContent() {
        mediatedRewardedAdapterListener.onRewardedAdShown()
    }

    /**
     * This is the only impression signal, because the adapter turns off automatic tracking.
     */
    override fun onAdImpression() {
        mediatedRewardedAdapterListener.onAdImpression()
    }
}
