/*
 * Converts a width to a height, or a height to a width, for a fixed aspect ratio, with a ratio of
 * zero replaced by 16:9.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper.container

import kotlin.math.roundToInt

internal class AdMobAspectRatioSizeProvider(aspectRatio: Float) {
    private val aspectRatio: Float

    init {
        this.aspectRatio = if (0f == aspectRatio) DEFAULT_ASPECT_RATIO else aspectRatio
    }

    fun getHeight(width: Int): Int {
        // For example, a ratio of 16/9 and a width of 1600 give 900.
        return (width / aspectRatio).roundToInt()
    }

    fun getWidth(height: Int): Int {
        return (height * aspectRatio).roundToInt()
    }

    companion object {
        private const val DEFAULT_ASPECT_RATIO = 16f / 9f
    }
}
