/*
 * Forwards the full-screen events of a shown interstitial to the mediation listener: shown,
 * impression and dismissed directly, and a failure to show through AdMobInterstitialErrorHandler,
 * so the listener receives it as a converted failed-to-load error.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

internal class AdMobInterstitialAdCallback(
    private val interstitialErrorHandler: AdMobInterstitialErrorHandler,
    private val mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener
) : FullScreenContentCallback() {

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        interstitialErrorHandler.handleOnAdFailedToLoad(adError, mediatedInterstitialAdapterListener)
    }

    override fun onAdDismissedFullScreenContent() {
        mediatedInterstitialAdapterListener.onInterstitialDismissed()
    }

    /**
     * The impression is forwarded here because AdMobInterstitialAdapter turns off automatic
     * impression tracking.
     */
    override fun onAdImpression() {
        mediatedInterstitialAdapterListener.onAdImpression()
    }

    override fun onAdShowedFullScreenContent() {
        mediatedInterstitialAdapterListener.onInterstitialShown()
    }
}
