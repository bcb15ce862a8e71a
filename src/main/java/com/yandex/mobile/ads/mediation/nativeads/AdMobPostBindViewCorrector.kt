/*
 * Makes a given NativeAdView not clickable by setting isClickable to NOT_CLICKABLE, which is
 * false.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.google.android.gms.ads.nativead.NativeAdView

internal class AdMobPostBindViewCorrector {

    fun correctAdView(nativeAdView: NativeAdView) {
        nativeAdView.apply {
            isClickable = NOT_CLICKABLE
        }
    }

    companion object {
        private const val NOT_CLICKABLE = false
    }
}
