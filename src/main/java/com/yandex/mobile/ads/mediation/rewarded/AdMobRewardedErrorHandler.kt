/*
 * Turns AdMob errors and plain messages into mediation errors and reports each one as
 * onRewardedAdFailedToLoad on the given listener. The AdError and LoadAdError overloads use
 * AdMobAdapterErrorConverter's code conversion. The String overload uses its request-error
 * conversion and accepts a null message.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter

internal class AdMobRewardedErrorHandler {
    private val adMobAdapterErrorConverter = AdMobAdapterErrorConverter()

    /**
     * Both AdMob error overloads pass their code here for conversion.
     */
    private fun handleOnAdFailedToLoad(errorCode: Int, mediatedRewardedAdapterListener: MediatedRewardedAdapterListener) {
        val mediatedAdapterError = adMobAdapterErrorConverter.convertAdMobErrorCode(errorCode)
        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(mediatedAdapterError)
    }

    fun handleOnAdFailedToLoad(
        adError: AdError,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
    ) {
        handleOnAdFailedToLoad(adError.code, mediatedRewardedAdapterListener)
    }

    fun handleOnAdFailedToLoad(
        loadAdError: LoadAdError,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
    ) {
        // LoadAdError extends AdError, so a LoadAdError argument selects this more specific
        // overload.
        handleOnAdFailedToLoad(loadAdError.code, mediatedRewardedAdapterListener)
    }

    fun handleOnAdFailedToLoad(
        error: String?,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
    ) {
        // AdMobRewardedAdapter uses this for invalid parameters and caught exceptions.
        val ymError = adMobAdapterErrorConverter.convertToRequestError(error)
        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(ymError)
    }
}
