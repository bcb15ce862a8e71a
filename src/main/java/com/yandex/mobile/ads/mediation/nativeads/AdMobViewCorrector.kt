/*
 * Gets a wrapper for an ad view from AdMobViewWrapperProvider. correctAdView calls its wrapAdView
 * with the ad view and the SDK's NativeAdView, and cleanAdView calls its unwrapAdView. A
 * custom-view wrapper is used for any view, a FrameLayout wrapper only when the view is itself a
 * FrameLayout, and any other result leaves the view untouched.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.view.View
import android.widget.FrameLayout

import com.google.android.gms.ads.nativead.NativeAdView
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobCustomViewWrapper
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobFrameLayoutWrapper
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobViewWrapperProvider

internal class AdMobViewCorrector {

    private val wrapperProvider = AdMobViewWrapperProvider()

    fun correctAdView(
        adView: View,
        adMobView: NativeAdView,
        mediationDataParser: AdMobMediationDataParser
    ) {
        val adMobWrapper = wrapperProvider.getAdMobWrapper(adView)
        if (adMobWrapper is AdMobCustomViewWrapper) {
            adMobWrapper.wrapAdView(adView, adMobView, mediationDataParser)
            return
        }

        if (adMobWrapper is AdMobFrameLayoutWrapper && adView is FrameLayout) {
            adMobWrapper.wrapAdView(adView, adMobView, mediationDataParser)
        }
    }

    /**
     * This uses the same wrapper choice as correctAdView, so a view is unwrapped by the same
     * wrapper type that wrapped it, as long as the provider returns the same kind for that view.
     */
    fun cleanAdView(adView: View) {
        val adMobWrapper = wrapperProvider.getAdMobWrapper(adView)
        if (adMobWrapper is AdMobCustomViewWrapper) {
            adMobWrapper.unwrapAdView(adView)
            return
        }

        if (adMobWrapper is AdMobFrameLayoutWrapper && adView is FrameLayout) {
            adMobWrapper.unwrapAdView(adView)
        }
    }
}
