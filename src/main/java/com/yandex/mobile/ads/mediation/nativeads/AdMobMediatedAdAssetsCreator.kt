/*
 * Copies the text, image, media and rating fields of an SDK NativeAd into MediatedNativeAdAssets.
 * Fields read through NativeAd's public getters are passed on as they are. Domain and star rating
 * are read by casting the ad to hb and calling methods on its field a; a RemoteException from
 * those calls is passed to h_2.e, and the field is left null. Images are kept only when both a URI
 * and a drawable exist.
 */
package com.yandex.mobile.ads.mediation.nativeads

import W0.h_2

import android.os.RemoteException

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.hb

internal class AdMobMediatedAdAssetsCreator {

    companion object {
        private const val INVALID_RATING = 0.0
    }

    fun createMediatedNativeAdAssets(nativeAd: NativeAd): MediatedNativeAdAssets {
        // A missing text field, the domain included, stays null.
        return MediatedNativeAdAssets.Builder()
            .setBody(nativeAd.body)
            .setCallToAction(nativeAd.callToAction)
            .setDomain(getDomain(nativeAd))
            .setIcon(getIcon(nativeAd.icon))
            .setImage(getImage(nativeAd.images))
            .setMedia(getMedia(nativeAd))
            .setPrice(nativeAd.price)
            .setRating(getStarRating(nativeAd))
            .setTitle(nativeAd.headline)
            .build()
    }

    /**
     * Each lookup is tried on its own, so one failing does not stop the other. The z() value wins
     * when both exist; if z() gives null and h() gives a value, h()'s value is returned.
     */
    private fun getDomain(nativeAd: NativeAd): String? {
        var storeDomain: String? = null
        var webStoreDomain: String? = null
        try {
            storeDomain = (nativeAd as hb).a.z()
        } catch (logException: RemoteException) {
            h_2.e("", logException)
        }
        try {
            val hb = nativeAd as hb
            webStoreDomain = hb.a.h()
        } catch (logException: RemoteException) {
            h_2.e("", logException)
        }
        return (storeDomain ?: webStoreDomain)
    }

    private fun getIcon(icon: NativeAd.Image?): MediatedNativeAdImage? {
        return icon?.let { getNativeAdImage(it) }
    }

    private fun getImage(images: List<NativeAd.Image?>?): MediatedNativeAdImage? {
        // Only the first image is used; an empty or null list, or a null first entry, gives null.
        return images?.firstOrNull()?.let { getNativeAdImage(it) }
    }

    private fun getMedia(nativeAd: NativeAd): MediatedNativeAdMedia? {
        val videoController = nativeAd.mediaContent
        // Media is set only when a video controller exists and has video content; otherwise it is
        // null.
        return if (videoController != null && videoController.hasVideoContent()) {
            val aspectRatio = videoController.aspectRatio
            MediatedNativeAdMedia.Builder(aspectRatio).build()
        } else {
            null
        }
    }

    private fun getNativeAdImage(adImage: NativeAd.Image): MediatedNativeAdImage? {
        val url = adImage.uri?.toString()
        val drawable = adImage.drawable
        // Width and height come from the drawable's intrinsic size, not from the URI.
        return if (drawable != null && !url.isNullOrEmpty()) {
            MediatedNativeAdImage.Builder(url)
                .setWidth(drawable.intrinsicWidth)
                .setHeight(drawable.intrinsicHeight)
                .setDrawable(drawable)
                .build()
        } else {
            null
        }
    }

    private fun getStarRating(nativeAd: NativeAd): String? {
        // -1.0 marks a missing rating
        val starRating = try {
            (nativeAd as hb).a.c()
                .takeIf { starRating -> starRating != -1.0 }
        } catch (logException: RemoteException) {
            h_2.e("", logException)
            null
        }

        // Both -1.0 and INVALID_RATING end as null; for example, 4.5 becomes "4.5" and 0.0 becomes
        // null.
        return starRating
            ?.takeIf { rating -> rating != INVALID_RATING }
            ?.toString()
    }
}
