// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): NativeAdView. Its call-to-action view is the
// ad's click; giving it the ad counts the impression.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.hb;

public class NativeAdView extends FrameLayout {

    /** The ad it holds; c.j() destroys it. */
    public hb c;

    public View headlineView;
    public View bodyView;
    public View iconView;
    public View callToActionView;
    public MediaView mediaView;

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

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public void setNativeAd(NativeAd ad) {
        c = (hb) ad;
        if (callToActionView != null) callToActionView.setOnClickListener(view -> c.click());
        // The SDK waits for the ad view to be shown, but this counts the impression as soon as the
        // ad is set.
        c.impression();
    }
}
