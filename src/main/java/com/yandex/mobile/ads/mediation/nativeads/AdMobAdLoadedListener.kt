/*
 * Turns a loaded SDK native ad into an AdMobNativeAd, pairing the assets built by
 * AdMobMediatedAdAssetsCreator with an AdMobAdRenderer that shares the same parser. It then
 * reports the ad to the listener as either an app-install ad or a content ad.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.nativeads.AdMobAdRenderer

internal class AdMobAdLoadedListener(
    private val mediatedAdAssetsCreator: AdMobMediatedAdAssetsCreator,
    private val mediationDataParser: AdMobMediationDataParser,
    private val mediatedNativeAdapterListener: MediatedNativeAdapterListener
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val mediatedNativeAdAssets = mediatedAdAssetsCreator.createMediatedNativeAdAssets(nativeAd)
        val mediatedNativeAd = AdMobNativeAd(
            nativeAd = nativeAd,
            adRenderer = AdMobAdRenderer(
                nativeAd = nativeAd,
                mediationDataParser = mediationDataParser
            ),
            mediatedNativeAdAssets = mediatedNativeAdAssets
        )

        // The type is chosen from the assets alone: a rating of "4.5" makes it an app-install ad,
        // and a null rating makes it a content ad.
        when {
            isAppInstallAd(mediatedNativeAdAssets) -> {
                mediatedNativeAdapterListener.onAppInstallAdLoaded(mediatedNativeAd)
            }
            else -> {
                mediatedNativeAdapterListener.onContentAdLoaded(mediatedNativeAd)
            }
        }
    }

    private fun isAppInstallAd(mediatedNativeAdAssets: MediatedNativeAdAssets): Boolean {
        return mediatedNativeAdAssets.rating != null
    }
}
