/*
 * Wraps a loaded SDK native ad as a MediatedNativeAd. Binding and unbinding views are delegated to
 * its AdMobAdRenderer, and destroy calls y() on the ad's field a after casting it to hb, passing
 * any RemoteException to h_2.e instead of throwing.
 */
package com.yandex.mobile.ads.mediation.nativeads

import W0.h_2

import android.os.RemoteException

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.hb
import com.yandex.mobile.ads.nativeads.AdMobAdRenderer
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

internal class AdMobNativeAd(
    private val nativeAd: NativeAd,
    private val adRenderer: AdMobAdRenderer,
    override val mediatedNativeAdAssets: MediatedNativeAdAssets
) : MediatedNativeAd {

    override fun bindNativeAd(viewBinder: NativeAdViewBinder) {
        adRenderer.render(viewBinder)
    }

    override fun unbindNativeAd(viewBinder: NativeAdViewBinder) {
        adRenderer.clean(viewBinder)
    }

    override fun destroy() {
        try {
            (nativeAd as hb).a.y()
        } catch (logException: RemoteException) {
            h_2.e("", logException)
        }
    }
}
