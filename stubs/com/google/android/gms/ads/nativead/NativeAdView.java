// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): NativeAdView. Its call-to-action view is the
// ad's click; giving it the ad counts the impression.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.hb;

import b1.b_2;
import b1.g;

public class NativeAdView extends g {

    public View headlineView;
    public View bodyView;
    public View iconView;
    public View callToActionView;
    public b_2 mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setMediaView(b_2 view) {
        mediaView = view;
    }

    public void setNativeAd(NativeAd ad) {
        c = (hb) ad;
        if (callToActionView != null) callToActionView.setOnClickListener(view -> c.click());
        c.impression();
    }
}
