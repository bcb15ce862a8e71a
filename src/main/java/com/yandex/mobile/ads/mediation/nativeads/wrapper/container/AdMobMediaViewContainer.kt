/*
 * Measures as a FrameLayout whose height comes from its width through
 * AdMobAspectRatioSizeProvider.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper.container

import android.content.Context
import android.view.View.MeasureSpec
import android.widget.FrameLayout

/**
 * Holds the AdMob media view at the media's aspect ratio: its height follows from its width.
 */
internal class AdMobMediaViewContainer(context: Context, aspectRatio: Float) : FrameLayout(context) {

    private val sizeProvider = AdMobAspectRatioSizeProvider(aspectRatio)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = sizeProvider.getHeight(width)
        // The width spec passes through unchanged while the parent's height spec is replaced by an
        // exact one, so any height the parent asks for is ignored.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
