/*
 * Loads and shows an interstitial through the Google Mobile Ads SDK for the mediation framework.
 * loadInterstitial checks the parsed ad unit id and requires an Activity context. It then
 * initializes MobileAds, builds the request and passes a new AdMobInterstitialAdController to
 * InterstitialAd.load as the load callback. The adapter keeps that controller and a weak reference
 * to the Activity, and isLoaded and showInterstitial both go through them. Bad parameters and
 * thrown exceptions reach the listener through AdMobInterstitialErrorHandler.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.mediation.base.AdMobAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.base.AdMobRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

import java.lang.ref.WeakReference

class AdMobInterstitialAdapter : MediatedInterstitialAdapter() {

    private val adapterInfoProvider = AdMobAdapterInfoProvider()
    private val errorHandler = AdMobInterstitialErrorHandler()

    /**
     * Weak, so the adapter does not keep the Activity alive; it is set on each valid load and read
     * only by showInterstitial.
     */
    private var activityReference: WeakReference<Activity>? = null
    private var adMobInterstitialAdController: AdMobInterstitialAdController? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    override fun isLoaded(): Boolean {
        return adMobInterstitialAdController?.isLoaded() ?: false
    }

    override fun loadInterstitial(
        context: Context,
        mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val mediationDataParser = AdMobMediationDataParser(
                localExtras = localExtras,
                serverExtras = serverExtras
            )
            val adUnitId = mediationDataParser.parseAdUnitId()
            // An Activity is needed because it is stored for showing later; for example, an
            // application Context with a valid id still fails here.
            if (adUnitId.isNullOrEmpty() || context !is Activity) {
                errorHandler.handleOnAdFailedToLoad(
                    message = "Invalid ad request parameters",
                    interstitialAdapterListener = mediatedInterstitialAdapterListener
                )
                return
            }
            MobileAds.initialize(context)
            activityReference = WeakReference(context)
            val adRequest = AdMobRequestParametersConfigurator(mediationDataParser).configureRequestParameters()
            val interstitialAdController = AdMobInterstitialAdController(
                errorHandler, mediatedInterstitialAdapterListener
            )
            // This replaces any earlier controller, so isLoaded and showInterstitial follow only
            // the latest load.
            adMobInterstitialAdController = interstitialAdController

            InterstitialAd.load(
                context,
                adUnitId,
                adRequest,
                interstitialAdController
            )
        } catch (exception: Exception) {
            errorHandler.handleOnAdFailedToLoad(
                message = exception.message,
                interstitialAdapterListener = mediatedInterstitialAdapterListener
            )
        }
    }

    override fun onInvalidate() {
        // Dropping the controller makes isLoaded return false and showInterstitial do nothing,
        // while the Activity reference is kept.
        adMobInterstitialAdController = null
    }

    override fun shouldTrackImpressionAutomatically() = false

    /**
     * Nothing happens if the Activity has been collected or no load has started.
     */
    override fun showInterstitial() {
        val activity = activityReference?.get()
        if (activity != null) {
            adMobInterstitialAdController?.showInterstitial(activity)
        }
    }
}
