package com.yandex.mobile.ads.mediation.rewarded

import N0.a_2
import N0.k_2

import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter

/**
 * Every AdMob error, including show failures, ends in onRewardedAdFailedToLoad.
 */
internal class AdMobRewardedErrorHandler {
    private val adMobAdapterErrorConverter = AdMobAdapterErrorConverter()

    /**
     * Both AdMob error overloads pass their a field here for code conversion.
     */
    private fun handleOnAdFailedToLoad(errorCode: Int, mediatedRewardedAdapterListener: MediatedRewardedAdapterListener) {
        val mediatedAdapterError = adMobAdapterErrorConverter.convertAdMobErrorCode(errorCode)
        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(mediatedAdapterError)
    }

    fun handleOnAdFailedToLoad(
        adError: a_2,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
    ) {
        handleOnAdFailedToLoad(adError.a, mediatedRewardedAdapterListener)
    }

    fun handleOnAdFailedToLoad(
        loadAdError: k_2,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
    ) {
        handleOnAdFailedToLoad(loadAdError.a, mediatedRewardedAdapterListener)
    }

    /**
     * Text errors, including a null message, go through convertToRequestError instead of code
     * mapping.
     */
    fun handleOnAdFailedToLoad(
        error: String?,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
    ) {
        val ymError = adMobAdapterErrorConverter.convertToRequestError(error)
        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(ymError)
    }
}
