/*
 * Forwards AdMob full-screen events for a shown rewarded ad to the mediation listener, one call
 * per event. AdMobRewardedAdController attaches this callback just before showing.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class AdMobRewardedAdCallback(
    private val adMobRewardedErrorHandler: AdMobRewardedErrorHandler,
    private val mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
) : FullScreenContentCallback() {
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // A show failure goes through the same code conversion and onRewardedAdFailedToLoad call
        // as a load failure.
        adMobRewardedErrorHandler.handleOnAdFailedToLoad(adError, mediatedRewardedAdapterListener)
    }

    override fun onAdDismissedFullScreenContent() {
        mediatedRewardedAdapterListener.onRewardedAdDismissed()
    }

    override fun onAdShowedFullScreenContent() {
        mediatedRewardedAdapterListener.onRewardedAdShown()
    }

    override fun onAdImpression() {
        mediatedRewardedAdapterListener.onAdImpression()
    }
}
