// Stand-in for the Yandex Mobile Ads SDK (the ad service that hosts this adapter; not rebuilt): the native ad adapter the SDK loads by class name.
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo

abstract class MediatedNativeAdapter {

    abstract fun getAdapterInfo(): MediatedAdapterInfo

    abstract fun loadAd(
        context: Context,
        mediatedNativeAdapterListener: MediatedNativeAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    )
}
