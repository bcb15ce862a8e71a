// Stand-in for the Yandex Mobile Ads SDK (the ad service that hosts this adapter; not rebuilt): a loaded native ad, as the SDK binds it to its views.
package com.yandex.mobile.ads.mediation.nativeads

import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

interface MediatedNativeAd {
    val mediatedNativeAdAssets: MediatedNativeAdAssets
    fun bindNativeAd(viewBinder: NativeAdViewBinder)
    fun unbindNativeAd(viewBinder: NativeAdViewBinder)
    fun destroy()
}
