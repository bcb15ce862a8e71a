package com.yandex.mobile.ads.mediation.nativeads.wrapper

import W0.h_2

import android.os.RemoteException
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import com.google.android.gms.ads.nativead.NativeAdView
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser

/**
 * The holder is added as a full-size child of the FrameLayout ad view, so nothing is re-parented.
 */
internal class AdMobFrameLayoutWrapper : AdMobViewWrapper<FrameLayout> {

    override fun wrapAdView(
        adView: FrameLayout,
        adMobView: NativeAdView,
        mediationDataParser: AdMobMediationDataParser,
    ) {
        // The id marks the AdMob holder so it can be found again when unwrapping
        adMobView.id = AdMobViewWrapper.ADMOB_VIEW_ID
        // The gravity comes from parseAdChoicesGravity in the mediation data.
        adView.addView(adMobView, configureLayoutParams(mediationDataParser))
    }

    override fun unwrapAdView(adView: FrameLayout) {
        // Nothing happens if no holder view is found or it is not a NativeAdView.
        val possibleHolder = adView.findViewById<View>(AdMobViewWrapper.ADMOB_VIEW_ID)
        if (possibleHolder is NativeAdView) {
            adView.removeView(possibleHolder)

            // A RemoteException is only logged, so the holder stays removed.
            try {
                possibleHolder.c?.j()
            } catch (error: RemoteException) {
                h_2.e("Unable to destroy native ad view", error)
            }
        }
    }

    private fun configureLayoutParams(parser: AdMobMediationDataParser): FrameLayout.LayoutParams =
        FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).also {
            it.gravity = parser.parseAdChoicesGravity()
        }
}
