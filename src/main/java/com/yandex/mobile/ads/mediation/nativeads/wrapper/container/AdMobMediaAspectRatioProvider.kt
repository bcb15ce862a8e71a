/*
 * Chooses the width-to-height ratio for an AdMob native ad's media and falls back to 16:9 when no
 * ratio can be found.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper.container

import android.graphics.drawable.Drawable

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.gb
import com.google.android.gms.internal.ads.hb

internal class AdMobMediaAspectRatioProvider {
    fun getAspectRatio(nativeAd: NativeAd): Float {
        val videoController = nativeAd.mediaContent

        // Video content reports its own ratio, otherwise the first image is measured
        val aspectRatio = if (videoController != null && videoController.hasVideoContent()) {
            videoController.aspectRatio
        } else {
            getFirstImageAspectRatio(nativeAd)
        }

        // A null or zero ratio from either source becomes 16:9.
        return if (null != aspectRatio && aspectRatio != 0f) {
            aspectRatio
        } else {
            DEFAULT_ASPECT_RATIO
        }
    }

    private fun getFirstImageAspectRatio(nativeAd: NativeAd): Float? {
        // The cast throws ClassCastException for a NativeAd that is not an hb, and an empty b
        // yields null.
        val mediaContent = (nativeAd as hb).b

        val image = mediaContent.firstOrNull()
        if (null != image) {
            val drawable = (image as gb).b
            if (null != drawable) {
                return getDrawableAspectRatio(drawable)
            }
        }

        return null
    }

    private fun getDrawableAspectRatio(drawable: Drawable): Float? {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight

        // A drawable with no intrinsic size reports -1, so non-positive sizes yield null instead
        // of a zero or negative ratio.
        if (width <= 0 || height <= 0) return null

        // For example, 1200 by 628 gives about 1.91.
        return width.toFloat() / height.toFloat()
    }

    companion object {
        private const val DEFAULT_ASPECT_RATIO = 16f / 9f
    }
}
