// Stand-in for the Yandex Mobile Ads SDK (the ad service that hosts this adapter; not rebuilt): a native ad's texts and images.
package com.yandex.mobile.ads.mediation.nativeads

/**
 * Unlike the SDK's class, this stub keeps no age, favicon, review count, sponsored or warning
 * asset.
 */
class MediatedNativeAdAssets private constructor(
    val body: String?,
    val callToAction: String?,
    val domain: String?,
    val icon: MediatedNativeAdImage?,
    val image: MediatedNativeAdImage?,
    val media: MediatedNativeAdMedia?,
    val price: String?,
    val rating: String?,
    val title: String?,
) {
    class Builder {
        private var body: String? = null
        private var callToAction: String? = null
        private var domain: String? = null
        private var icon: MediatedNativeAdImage? = null
        private var image: MediatedNativeAdImage? = null
        private var media: MediatedNativeAdMedia? = null
        private var price: String? = null
        private var rating: String? = null
        private var title: String? = null

        fun setBody(value: String?) = apply { body = value }
        fun setCallToAction(value: String?) = apply { callToAction = value }
        fun setDomain(value: String?) = apply { domain = value }
        fun setIcon(value: MediatedNativeAdImage?) = apply { icon = value }
        fun setImage(value: MediatedNativeAdImage?) = apply { image = value }
        fun setMedia(value: MediatedNativeAdMedia?) = apply { media = value }
        fun setPrice(value: String?) = apply { price = value }
        fun setRating(value: String?) = apply { rating = value }
        fun setTitle(value: String?) = apply { title = value }

        fun build() = MediatedNativeAdAssets(body, callToAction, domain, icon, image, media, price, rating, title)
    }
}
