// Stand-in for the Yandex Mobile Ads SDK (the ad service that hosts this adapter; not rebuilt): a native ad's image.
package com.yandex.mobile.ads.mediation.nativeads

import android.graphics.drawable.Drawable

class MediatedNativeAdImage private constructor(
    val url: String,
    val width: Int,
    val height: Int,
    val drawable: Drawable?,
) {
    class Builder(private val url: String) {
        private var width = 0
        private var height = 0
        private var drawable: Drawable? = null

        fun setWidth(value: Int) = apply { width = value }
        fun setHeight(value: Int) = apply { height = value }
        fun setDrawable(value: Drawable) = apply { drawable = value }

        fun build() = MediatedNativeAdImage(url, width, height, drawable)
    }
}
