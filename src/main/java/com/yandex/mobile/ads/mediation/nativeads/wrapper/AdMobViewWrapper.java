/*
 * Contract for putting an AdMob NativeAdView around a view of type T and taking it off again,
 * using a data parser. It declares three fixed view ids as interface constants.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser;

public interface AdMobViewWrapper<T extends View> {
    int ADMOB_MEDIA_VIEW_CONTAINER_ID = 2310;
    int ADMOB_VIEW_ID = 2309;
    int WRAPPING_FRAME_ID = 1997;
    /**
     * COMPANION points to the single Companion instance, which repeats the same three ids as its
     * own constants. Its private constructor allows no other instance.
     */
    Companion COMPANION = Companion.$$INSTANCE;

    void unwrapAdView(T view);

    void wrapAdView(T view, NativeAdView nativeAd, AdMobMediationDataParser dataParser);

    public static final class Companion {

        public static final int ADMOB_VIEW_ID = 2309;
        public static final int ADMOB_MEDIA_VIEW_CONTAINER_ID = 2310;
        public static final int WRAPPING_FRAME_ID = 1997;
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
