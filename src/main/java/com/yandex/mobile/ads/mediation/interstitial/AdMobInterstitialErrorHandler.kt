/*
 * Turns failures into calls to the listener's onInterstitialFailedToLoad. SDK AdError and
 * LoadAdError objects are reduced to their integer code and mapped with convertAdMobErrorCode,
 * while plain messages go through convertToRequestError.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

internal class AdMobInterstitialErrorHandler {

    private val adMobAdapterErrorConverter = AdMobAdapterErrorConverter()

    /**
     * Both SDK-error overloads share this method, so the mapping from code to error lives in one
     * place.
     */
    private fun handleOnAdFailedToLoad(
        error: Int, interstitialAdapterListener: MediatedInterstitialAdapterListener
    ) {
        interstitialAdapterListener.onInterstitialFailedToLoad(
            adMobAdapterErrorConverter.convertAdMobErrorCode(error)
        )
    }

    fun handleOnAdFailedToLoad(
        adError: AdError,
        interstitialAdapterListener: MediatedInterstitialAdapterListener
    ) {
        handleOnAdFailedToLoad(adError.code, interstitialAdapterListener)
    }

    fun handleOnAdFailedToLoad(
        loadAdError: LoadAdError,
        interstitialAdapterListener: MediatedInterstitialAdapterListener
    ) {
        handleOnAdFailedToLoad(loadAdError.code, interstitialAdapterListener)
    }

    /**
     * Used for bad request parameters and caught exceptions; the message may be null, as when an
     * exception carries none.
     */
    fun handleOnAdFailedToLoad(
        message: String?, interstitialAdapterListener: MediatedInterstitialAdapterListener
    ) {
        interstitialAdapterListener.onInterstitialFailedToLoad(
            adMobAdapterErrorConverter.convertToRequestError(message)
        )
    }
}
