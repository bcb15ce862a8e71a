/*
 * Rewarded mediation adapter that loads and shows AdMob rewarded ads. loadRewardedAd checks the
 * request, initializes MobileAds, holds the Activity weakly and starts a load whose result goes to
 * a new AdMobRewardedAdController. showRewardedAd later shows the ad through that controller with
 * the same Activity. onInvalidate drops both references, after which isLoaded is false and show
 * does nothing.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.mediation.base.AdMobAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.base.AdMobRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo

import java.lang.ref.WeakReference

class AdMobRewardedAdapter : MediatedRewardedAdapter() {
    private val rewardedErrorHandler = AdMobRewardedErrorHandler()
    private val adapterInfoProvider = AdMobAdapterInfoProvider()
    private var adMobRewardedAdController: AdMobRewardedAdController? = null
    private var activityReference: WeakReference<Activity>? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    override fun isLoaded(): Boolean {
        return adMobRewardedAdController?.isLoaded() ?: false
    }

    override fun shouldTrackImpressionAutomatically(): Boolean {
        // Impressions come instead from AdMob's onAdImpression, which AdMobRewardedAdCallback
        // forwards.
        return false
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        try {
            val mediationDataParser = AdMobMediationDataParser(localExtras, serverExtras)
            val adUnit = mediationDataParser.parseAdUnitId()
            // The Activity is required because showing needs it. An empty or missing ad unit id,
            // or a non-Activity context, fails at once with a request error.
            if (adUnit.isNullOrEmpty() || context !is Activity) {
                rewardedErrorHandler.handleOnAdFailedToLoad("Invalid ad request parameters", mediatedRewardedAdapterListener)
                return
            }

            MobileAds.initialize(context)

            activityReference = WeakReference(context)

            val requestConfiguration = AdMobRequestParametersConfigurator(
                mediationDataParser
            ).configureRequestParameters()

            // Each load replaces the previous controller, so isLoaded and show refer only to the
            // latest request.
            val controller = AdMobRewardedAdController(rewardedErrorHandler, mediatedRewardedAdapterListener)
            adMobRewardedAdController = controller

            RewardedAd.load(
                context,
                adUnit,
                requestConfiguration,
                controller
            )
        } catch (error: Exception) {
            // The exception message may be null, and it is passed on for conversion as it is.
            rewardedErrorHandler.handleOnAdFailedToLoad(error.message, mediatedRewardedAdapterListener)
        }
    }

    override fun showRewardedAd() {
        // If the Activity has been collected, the ad is not shown and no callback is made.
        val activity = activityReference?.get() ?: return
        adMobRewardedAdController?.showRewardedAd(activity)
    }

    override fun onInvalidate() {
        adMobRewardedAdController = null
        activityReference = null
    }
}
