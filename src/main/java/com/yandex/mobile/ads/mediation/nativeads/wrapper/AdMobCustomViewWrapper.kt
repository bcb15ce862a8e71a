/*
 * Moves an arbitrary ad view into an AdMob NativeAdView and back out, keeping the ad view's slot
 * in its parent. wrapAdView builds parent, then wrapping frame, then NativeAdView, then ad view,
 * tagging the frame and holder with fixed ids. unwrapAdView finds that exact chain from the ad
 * view upwards and puts the ad view back at the frame's index with the frame's layout params. The
 * two ids are the only shared state, so unwrapping finds nothing unless wrapping happened first.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper

import W0.h_2

import android.content.Context
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewParent
import android.widget.FrameLayout

import com.google.android.gms.ads.nativead.NativeAdView
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser

/**
 * Replaces the ad view in its parent with a frame holding the AdMob holder, which holds the ad
 * view. unwrapAdView reverses this.
 */
internal class AdMobCustomViewWrapper : AdMobViewWrapper<View> {

    override fun wrapAdView(
        adView: View,
        adMobView: NativeAdView,
        mediationDataParser: AdMobMediationDataParser,
    ) {
        // A detached ad view, or one whose parent is not a ViewGroup, is left unwrapped.
        val parent = adView.parent.getViewGroupOrNull() ?: return

        val context = adView.context
        // Index and layout params are captured before removal so the frame takes the ad view's
        // exact position; for example, a view at index 2 leaves the frame at index 2.
        val originIndex = parent.indexOfChild(adView)
        val originLayoutParams = adView.layoutParams

        // The view must be detached first, because adding a view that still has a parent throws
        // IllegalStateException.
        parent.removeView(adView)

        // The id marks the AdMob holder so it can be found again when unwrapping
        adMobView.id = AdMobViewWrapper.ADMOB_VIEW_ID
        adMobView.addView(adView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        val wrapperContainerView = createWrappingView(context)
        wrapperContainerView.addView(adMobView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        parent.addView(wrapperContainerView, originIndex, originLayoutParams)
    }

    override fun unwrapAdView(adView: View) {
        // Returns early unless the ad view sits directly in the id-tagged holder, and that holder
        // sits directly in the id-tagged frame.
        val wrappingFrame = adView.getWrappingFrame() ?: return
        val parent = wrappingFrame.parent.getViewGroupOrNull() ?: return

        val originViewIndex = parent.indexOfChild(wrappingFrame)
        val originalLayoutParams = wrappingFrame.layoutParams

        // The holder releases the ad view first, so the ad view has no parent when it is re-added
        // to the original one.
        removeAdMobView(wrappingFrame, adView)

        parent.removeView(wrappingFrame)
        parent.addView(adView, originViewIndex, originalLayoutParams)
    }

    private fun removeAdMobView(wrappingFrame: ViewGroup, adView: View) {
        val possibleHolder = wrappingFrame.findViewById<View>(AdMobViewWrapper.ADMOB_VIEW_ID)
        if (possibleHolder is NativeAdView) {
            possibleHolder.removeView(adView)
            wrappingFrame.removeView(possibleHolder)

            try {
                // A RemoteException from this call is caught and passed to h_2.e, so unwrapping
                // still completes.
                possibleHolder.c?.j()
            } catch (error: RemoteException) {
                h_2.e("Unable to destroy native ad view", error)
            }
        }
    }

    private fun View.getWrappingFrame(): ViewGroup? {
        val parent = parent as? ViewGroup ?: return null
        // Only ids are checked, not types, so any ViewGroup pair carrying both ids in this order
        // counts as a wrapper.
        if (AdMobViewWrapper.ADMOB_VIEW_ID == parent.id) {
            val grandParent = parent.parent.getViewGroupOrNull()
            if (grandParent != null && AdMobViewWrapper.WRAPPING_FRAME_ID == grandParent.id) {
                return grandParent
            }
        }

        return null
    }

    private fun createWrappingView(context: Context): FrameLayout {
        val frameLayout = AdMobWrapperView(context)
        // The id marks the wrapping frame around the AdMob holder
        frameLayout.id = AdMobViewWrapper.WRAPPING_FRAME_ID
        return frameLayout
    }

    private fun ViewParent.getViewGroupOrNull(): ViewGroup? = this as? ViewGroup
}
