/*
 * Makes a new wrapper on each call, chosen by the ad view's type: FrameLayout, including
 * subclasses, or anything else.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper

import android.view.View
import android.widget.FrameLayout

/**
 * A FrameLayout ad view takes the AdMob view inside it; any other view is wrapped.
 */
internal class AdMobViewWrapperProvider {

    fun getAdMobWrapper(adView: View): AdMobViewWrapper<*> =
        if (adView is FrameLayout) AdMobFrameLayoutWrapper() else AdMobCustomViewWrapper()
}
