// Stand-in for the Yandex Mobile Ads SDK (the ad service that hosts this adapter; not rebuilt): a native ad's media.
package com.yandex.mobile.ads.mediation.nativeads

class MediatedNativeAdMedia private constructor(val aspectRatio: Float) {
    class Builder(private val aspectRatio: Float) {
        fun build() = MediatedNativeAdMedia(aspectRatio)
    }
}
