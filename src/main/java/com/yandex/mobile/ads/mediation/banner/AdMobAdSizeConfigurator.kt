/*
 * Picks a banner size from the parsed mediation data. The server width and height win when both
 * parse; otherwise the local pair is used. The chosen pair becomes an AdSize only if both values
 * are non-null and fit the screen in dips; if not, the result is null.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.google.android.gms.ads.AdSize

import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.base.AdMobScreenSizeProvider

class AdMobAdSizeConfigurator {

    private val adMobScreenSizeProvider = AdMobScreenSizeProvider()

    fun calculateAdSize(context: Context, mediationDataParser: AdMobMediationDataParser): AdSize? {
        val serverAdWidth = mediationDataParser.parseServerAdWidth()
        val serverAdHeight = mediationDataParser.parseServerAdHeight()
        val localAdWidth = mediationDataParser.parseLocalAdWidth()
        val localAdHeight = mediationDataParser.parseLocalAdHeight()

        // The source is chosen before the bounds check, so an oversized server pair gives null and
        // does not fall back to the local pair. For example, server 500x50 on a screen 360 dips
        // wide gives null even if a local 320x50 is set.
        return if (
            shouldUseServerAdSize(serverAdWidth, serverAdHeight)
        ) {
            configureAdSize(context, serverAdWidth, serverAdHeight)
        } else {
            configureAdSize(context, localAdWidth, localAdHeight)
        }
    }

    private fun configureAdSize(context: Context, width: Int?, height: Int?): AdSize? {
        // If only one of the local values is present, the result is null.
        return if (width != null &&
            height != null &&
            isAdInScreenBounds(context, width, height)
        ) {
            AdSize(width, height)
        } else {
            null
        }
    }

    private fun isAdInScreenBounds(context: Context, width: Int, height: Int): Boolean {
        val screenWidth = adMobScreenSizeProvider.getScreenWidth(context)
        val screenHeight = adMobScreenSizeProvider.getScreenHeight(context)
        // Both sides are compared in dips, and a size exactly equal to the screen still passes.
        return width <= screenWidth && height <= screenHeight
    }

    private fun shouldUseServerAdSize(serverAdWidth: Int?, serverAdHeight: Int?): Boolean =
        serverAdWidth != null && serverAdHeight != null
}
