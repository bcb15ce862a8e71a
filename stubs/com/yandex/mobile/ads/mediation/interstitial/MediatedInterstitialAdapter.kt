// Stand-in for the Yandex Mobile Ads SDK (the ad service that hosts this adapter; not rebuilt): the interstitial adapter the SDK loads by class name.
package com.yandex.mobile.ads.mediation.interstitial

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo

abstract class MediatedInterstitialAdapter {

    abstract fun getAdapterInfo(): MediatedAdapterInfo

    abstract fun isLoaded(): Boolean

    abstract fun loadInterstitial(
        context: Context,
        mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    )

    abstract fun onInvalidate()

    abstract fun shouldTrackImpressionAutomatically(): Boolean

    abstract fun showInterstitial()

    interface MediatedInterstitialAdapterListener {
        fun onAdImpression()
        fun onInterstitialDismissed()
        fun onInterstitialFailedToLoad(error: AdRequestError)
        fun onInterstitialLoaded()
        fun onInterstitialShown()
    }
}
