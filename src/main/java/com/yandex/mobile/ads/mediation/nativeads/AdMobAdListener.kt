/*
 * Relays SDK ad events for a native ad to the mediation listener, converting a load error's code
 * with AdMobAdapterErrorConverter.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter

internal class AdMobAdListener(
    private val adMobAdapterErrorConverter: AdMobAdapterErrorConverter,
    private val mediatedNativeAdapterListener: MediatedNativeAdapterListener
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        mediatedNativeAdapterListener.onAdFailedToLoad(
            adMobAdapterErrorConverter
                .convertAdMobErrorCode(loadAdError.code)
        )
    }

    /**
     * A single click is reported twice, first as a click and then as leaving the application, in
     * that order.
     */
    override fun onAdClicked() {
        mediatedNativeAdapterListener.onAdClicked()
        mediatedNativeAdapterListener.onAdLeftApplication()
    }

    /**
     * Close and open events are deliberately not forwarded.
     */
    override fun onAdClosed() {}

    override fun onAdImpression() {
        mediatedNativeAdapterListener.onAdImpression()
    }

    override fun onAdOpened() {}
}
