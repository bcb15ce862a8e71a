// Stand-in for the Yandex Mobile Ads SDK (the ad service that hosts this adapter; not rebuilt): the banner adapter the SDK loads by class name.
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import android.view.View
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo

abstract class MediatedBannerAdapter {

    abstract val adapterInfo: MediatedAdapterInfo

    abstract fun shouldTrackImpressionAutomatically(): Boolean

    abstract fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    )

    abstract fun onInvalidate()

    interface MediatedBannerAdapterListener {
        fun onAdClicked()
        fun onAdFailedToLoad(error: AdRequestError)
        fun onAdImpression()
        fun onAdLeftApplication()
        fun onAdLoaded(view: View)
    }
}
