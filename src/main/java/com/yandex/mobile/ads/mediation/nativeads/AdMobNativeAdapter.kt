/*
 * Requests a native ad through the Google Mobile Ads SDK for the mediation framework. loadAd
 * parses the ad unit id from the extras, initializes MobileAds, builds the request and configures
 * an AdLoader. On that loader, AdMobAdLoadedListener turns a loaded ad into assets and reports it,
 * while AdMobAdListener reports load failures, clicks and impressions. AdChoices placement and
 * media aspect ratio come from the parsed extras. A missing id is reported as a request error, and
 * any exception thrown while setting up or starting the load is reported as an internal error.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.AdMobAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.base.AdMobRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo

class AdMobNativeAdapter : MediatedNativeAdapter() {

    private val adMobAdapterErrorConverter = AdMobAdapterErrorConverter()
    private val adapterInfoProvider = AdMobAdapterInfoProvider()

    /**
     * Kept after loadAd returns and replaced by each later call.
     */
    private var nativeAdLoader: AdLoader? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    override fun loadAd(
        context: Context,
        mediatedNativeAdapterListener: MediatedNativeAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val mediationDataParser = AdMobMediationDataParser(
                localExtras = localExtras,
                serverExtras = serverExtras
            )

            val adUnitId = mediationDataParser.parseAdUnitId()

            // Unlike the interstitial adapter, any Context is accepted here; only a null or empty
            // id fails.
            if (adUnitId.isNullOrEmpty()) {
                mediatedNativeAdapterListener.onAdFailedToLoad(
                    adMobAdapterErrorConverter.convertToRequestError(
                        message = "Invalid ad request parameters"
                    )
                )
                return
            }
            MobileAds.initialize(context)
            val adRequest = AdMobRequestParametersConfigurator(mediationDataParser)
                .configureRequestParameters()
            val adMobMediatedAdAssetsCreator = AdMobMediatedAdAssetsCreator()
            nativeAdLoader = AdLoader.Builder(
                context,
                adUnitId
            ).run {
                forNativeAd(
                    AdMobAdLoadedListener(
                        adMobMediatedAdAssetsCreator,
                        mediationDataParser,
                        mediatedNativeAdapterListener
                    )
                )
                withAdListener(
                    AdMobAdListener(
                        adMobAdapterErrorConverter,
                        mediatedNativeAdapterListener
                    )
                )
                withNativeAdOptions(
                    NativeAdOptions.Builder().apply {
                        setAdChoicesPlacement(mediationDataParser.parseAdChoicesPlacement())
                        // Image assets come back with drawables rather than only URLs, which
                        // AdMobMediatedAdAssetsCreator needs, since it drops any image without a
                        // drawable.
                        setReturnUrlsForImageAssets(false)
                        // Only one image is requested, matching the creator's use of the first
                        // image alone.
                        setRequestMultipleImages(false)
                        setMediaAspectRatio(mediationDataParser.parseMediaAspectRatio())
                    }.build()
                )
                build()
            }
            nativeAdLoader?.loadAd(adRequest)
        } catch (exception: Exception) {
            mediatedNativeAdapterListener.onAdFailedToLoad(
                adMobAdapterErrorConverter.convertToInternalError(exception.message)
            )
        }
    }

    companion object {
        private const val LOAD_IMAGES_MANUALLY = false
        private const val LOAD_MULTIPLE_IMAGES = false
    }
}
