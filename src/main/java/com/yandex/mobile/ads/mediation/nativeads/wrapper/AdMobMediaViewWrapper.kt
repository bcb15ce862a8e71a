/*
 * Nests an AdMob MediaView inside a container that keeps the media's aspect ratio, and places that
 * container inside the Yandex MediaView. The container's id lets unwrapping find it and remove it
 * again.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import com.google.android.gms.ads.nativead.MediaView as AdMobMediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.mediation.nativeads.wrapper.container.AdMobMediaAspectRatioProvider
import com.yandex.mobile.ads.mediation.nativeads.wrapper.container.AdMobMediaViewContainer
import com.yandex.mobile.ads.nativeads.MediaView

internal class AdMobMediaViewWrapper {
    /**
     * One provider is kept per wrapper and reused on every wrap.
     */
    private val mediaContainerAspectRatioProvider = AdMobMediaAspectRatioProvider()

    /**
     * Builds MediaView, then the media container sized by aspect ratio, then the AdMob media view,
     * all filling their parent.
     */
    fun wrapAdMobMediaView(nativeAd: NativeAd, adMobMediaView: AdMobMediaView, yandexMediaView: MediaView) {
        val context = yandexMediaView.context

        // The ratio comes from the video, otherwise from the first image, otherwise it is 16:9, as
        // decided by AdMobMediaAspectRatioProvider.
        val aspectRatio = mediaContainerAspectRatioProvider.getAspectRatio(nativeAd)
        val containerView = AdMobMediaViewContainer(context, aspectRatio).also {
            // The id marks the media container so it can be found again when unwrapping
            it.id = AdMobViewWrapper.ADMOB_MEDIA_VIEW_CONTAINER_ID
        }

        val layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)

        yandexMediaView.addView(
            containerView,
            layoutParams
        )

        containerView.addView(
            adMobMediaView,
            layoutParams
        )
    }

    fun unwrapAdMobMediaView(yandexMediaView: MediaView) {
        // Only the tagged container is removed, and the AdMob media view goes with it; when no
        // container is found, nothing happens.
        val existingContainerView = yandexMediaView.findViewById<View>(AdMobViewWrapper.ADMOB_MEDIA_VIEW_CONTAINER_ID)
        if (null != existingContainerView) {
            yandexMediaView.removeView(existingContainerView)
        }
    }
}
