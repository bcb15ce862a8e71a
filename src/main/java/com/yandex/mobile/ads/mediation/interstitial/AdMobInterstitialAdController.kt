/*
 * Serves as the AdMob load callback for one interstitial. A loaded ad is stored and reported to
 * the mediation listener, and a failure goes to the error handler. showInterstitial later shows
 * the stored ad with the shared full-screen callback attached.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

/**
 * Receives the loaded interstitial, keeps it and shows it with the full-screen callback.
 */
internal class AdMobInterstitialAdController(
    private val errorHandler: AdMobInterstitialErrorHandler,
    private val mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
) : InterstitialAdLoadCallback() {

    private val adMobInterstitialAdCallback =
        AdMobInterstitialAdCallback(errorHandler, mediatedInterstitialAdapterListener)

    private var interstitialAd: InterstitialAd? = null

    override fun onAdLoaded(ad: InterstitialAd) {
        // Stored before the listener hears of it, so a listener that checks isLoaded or shows the
        // ad at once finds it.
        interstitialAd = ad
        mediatedInterstitialAdapterListener.onInterstitialLoaded()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        errorHandler.handleOnAdFailedToLoad(error, mediatedInterstitialAdapterListener)
    }

    fun isLoaded(): Boolean = interstitialAd != null

    fun showInterstitial(activity: Activity) {
        // With nothing loaded, the call does nothing and reports nothing.
        interstitialAd?.run {
            setFullScreenContentCallback(adMobInterstitialAdCallback)
            show(activity)
        }
    }
}
