/*
 * Relays AdMob banner events to the mediation listener. Load error codes are translated through
 * the converter, and an ad opening is reported as leaving the application. After invalidate()
 * clears both references, every callback does nothing.
 */
package com.yandex.mobile.ads.mediation.banner

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter

class AdMobAdViewListener(
    private var adView: AdView?,
    private val adMobAdapterErrorConverter: AdMobAdapterErrorConverter,
    private var mediatedBannerAdapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener?,
) : AdListener() {

    fun invalidate() {
        mediatedBannerAdapterListener = null
        adView = null
    }

    override fun onAdClicked() {
        mediatedBannerAdapterListener?.onAdClicked()
    }

    override fun onAdLoaded() {
        // With the view already cleared, a late load callback is dropped rather than reported.
        val currentAdView = adView ?: return
        mediatedBannerAdapterListener?.onAdLoaded(currentAdView)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val errorCode = loadAdError.code
        // A code the converter does not know is reported as an internal error.
        mediatedBannerAdapterListener?.onAdFailedToLoad(adMobAdapterErrorConverter.convertAdMobErrorCode(errorCode))
    }

    override fun onAdImpression() {
        mediatedBannerAdapterListener?.onAdImpression()
    }

    override fun onAdOpened() {
        mediatedBannerAdapterListener?.onAdLeftApplication()
    }

    /**
     * Close events are not forwarded.
     */
    override fun onAdClosed() = Unit
}
