// Stand-in for the Yandex Mobile Ads SDK (the ad service that hosts this adapter; not rebuilt): what a native ad adapter reports.
package com.yandex.mobile.ads.mediation.nativeads

import com.yandex.mobile.ads.common.AdRequestError

interface MediatedNativeAdapterListener {
    fun onAdClicked()
    fun onAdFailedToLoad(error: AdRequestError)
    fun onAdImpression()
    fun onAdLeftApplication()
    fun onAppInstallAdLoaded(ad: MediatedNativeAd)
    fun onContentAdLoaded(ad: MediatedNativeAd)
}
