// Stand-in for the Yandex Mobile Ads SDK (the ad service that hosts this adapter; not rebuilt): the rewarded ad adapter the SDK loads by class name.
package com.yandex.mobile.ads.mediation.rewarded

import android.content.Context
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo

abstract class MediatedRewardedAdapter {

    abstract fun getAdapterInfo(): MediatedAdapterInfo

    abstract fun isLoaded(): Boolean

    abstract fun shouldTrackImpressionAutomatically(): Boolean

    abstract fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    )

    abstract fun showRewardedAd()

    abstract fun onInvalidate()
}
