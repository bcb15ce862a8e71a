/*
 * Reports the screen size in density-independent pixels. It divides the display-metric pixel
 * counts by the density and rounds to the nearest integer. The banner size configurator compares
 * requested ad sizes against these values.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context

import kotlin.math.roundToInt

class AdMobScreenSizeProvider {

    fun getScreenHeight(context: Context): Int =
        pixelsToDips(context, getScreenHeightInPixels(context))

    fun getScreenWidth(context: Context): Int =
        pixelsToDips(context, getScreenWidthInPixels(context))

    private fun getScreenHeightInPixels(context: Context): Int =
        context.resources.displayMetrics.heightPixels

    private fun getScreenWidthInPixels(context: Context): Int =
        context.resources.displayMetrics.widthPixels

    private fun pixelsToDips(context: Context, pixelValue: Int): Int {
        val density = context.resources.displayMetrics.density
        // For example, 1080 px at density 3.0 gives 360, while 1080 px at density 2.625 gives
        // 411.43, which rounds to 411.
        return (pixelValue / density).roundToInt()
    }
}
