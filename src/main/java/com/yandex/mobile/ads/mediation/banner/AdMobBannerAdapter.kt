/*
 * Loads an AdMob banner for the mediation layer. It parses the extras, resolves the ad unit id and
 * size, initializes the SDK, builds the request, and starts loading on a new AdView whose listener
 * relays the results. Invalid parameters and any thrown exception are reported to the listener as
 * request or internal errors and do not propagate. onInvalidate detaches the listener and destroys
 * the view created by the last load.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.AdMobAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.base.AdMobRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo

public class AdMobBannerAdapter : MediatedBannerAdapter() {

    private val adMobAdapterErrorConverter = AdMobAdapterErrorConverter()

    private val adapterInfoProvider = AdMobAdapterInfoProvider()

    private val adMobAdSizeConfigurator = AdMobAdSizeConfigurator()

    private var adView: AdView? = null

    override val adapterInfo: MediatedAdapterInfo
        get() = adapterInfoProvider.adapterInfo

    /**
     * Returns false because impressions reach the mediation layer through AdMobAdViewListener
     * forwarding onAdImpression.
     */
    override fun shouldTrackImpressionAutomatically(): Boolean = false

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        try {
            val mediationDataParser = AdMobMediationDataParser(localExtras, serverExtras)

            val adUnitId = mediationDataParser.parseAdUnitId()
            val adSize = adMobAdSizeConfigurator.calculateAdSize(context, mediationDataParser)

            // A missing or empty unit id, or a size that is absent or larger than the screen,
            // fails here before MobileAds is initialized.
            if (adSize == null || adUnitId.isNullOrEmpty()) {
                mediatedBannerAdapterListener.onAdFailedToLoad(
                    adMobAdapterErrorConverter.convertToRequestError(
                        AdMobAdapterErrorConverter.MESSAGE_INVALID_AD_REQUEST_PARAMETERS
                    )
                )

                return
            }

            MobileAds.initialize(context)

            val adRequest =
                AdMobRequestParametersConfigurator(mediationDataParser)
                    .configureRequestParameters()

            val bannerAdView = AdView(context)
            // The view is stored before loading so that onInvalidate can still reach it if a later
            // step throws.
            adView = bannerAdView
            bannerAdView.apply {
                setAdSize(adSize)
                setAdUnitId(adUnitId)
                adListener = AdMobAdViewListener(this, adMobAdapterErrorConverter, mediatedBannerAdapterListener)

                loadAd(adRequest)
            }
        } catch (e: Exception) {
            // The exception message may be null and is passed on unchanged as the error message.
            mediatedBannerAdapterListener.onAdFailedToLoad(
                adMobAdapterErrorConverter.convertToInternalError(e.message)
            )
        }
    }

    override fun onInvalidate() {
        // The listener is cleared before destroy, so callbacks arriving after invalidation reach
        // no mediation listener.
        val currentAdListener = adView?.adListener
        if (currentAdListener is AdMobAdViewListener) {
            (currentAdListener as? AdMobAdViewListener)?.invalidate()
        }

        adView?.destroy()
    }
}
