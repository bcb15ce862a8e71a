/*
 * Each render builds a fresh AdMob NativeAdView for the app's ad view, registers the binder's
 * asset views on it, wraps the media and binds the native ad. clean undoes the media wrapping and
 * the view correction.
 */
package com.yandex.mobile.ads.nativeads

import com.google.android.gms.ads.nativead.MediaView as AdMobMediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.nativeads.AdMobPostBindViewCorrector
import com.yandex.mobile.ads.mediation.nativeads.AdMobViewCorrector
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobMediaViewWrapper

/**
 * Binds an AdMob native ad to the app's native ad view: an AdMob view is put around it, the asset
 * views and the media are registered with it, and clean undoes this.
 */
class AdMobAdRenderer(
    private val nativeAd: NativeAd,
    private val mediationDataParser: AdMobMediationDataParser,
) {
    private val viewCorrector = AdMobViewCorrector()
    private val postBindViewCorrector = AdMobPostBindViewCorrector()
    private val mediaViewWrapper = AdMobMediaViewWrapper()

    fun render(viewBinder: NativeAdViewBinder) {
        val adView = viewBinder.nativeAdView
        val adMobView = NativeAdView(adView.context)
        // The view correction comes first, with the mediation data, before any asset is registered
        // on the AdMob view.
        viewCorrector.correctAdView(adView, adMobView, mediationDataParser)
        adMobView.setHeadlineView(viewBinder.titleView)
        adMobView.setBodyView(viewBinder.bodyView)
        adMobView.setCallToActionView(viewBinder.callToActionView)
        adMobView.setIconView(viewBinder.iconView)
        // Without a media view in the binder, no AdMob media view is made or registered.
        viewBinder.mediaView?.let { mediaView ->
            val adMobMediaView = AdMobMediaView(mediaView.context)
            mediaViewWrapper.wrapAdMobMediaView(nativeAd, adMobMediaView, mediaView)
            adMobView.setMediaView(adMobMediaView)
        }
        // Bound last, after every asset view is set.
        adMobView.setNativeAd(nativeAd)
        postBindViewCorrector.correctAdView(adMobView)
    }

    fun clean(viewBinder: NativeAdViewBinder) {
        // Media is unwrapped before the ad view is cleaned, the reverse of render's order.
        viewBinder.mediaView?.let { mediaViewWrapper.unwrapAdMobMediaView(it) }
        viewCorrector.cleanAdView(viewBinder.nativeAdView)
    }
}
