// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): AdView, the banner. A load
// fills the view with the ad of the request's unit; a click on it is the ad's click.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * A TextView in this stub whose load only sets its text, unlike the SDK's AdView, a view group
 * that fetches its ads.
 */
public class AdView extends TextView {

    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        setOnClickListener(view -> {
            if (adListener != null) {
                adListener.onAdClicked();
                adListener.onAdOpened();
            }
        });
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        LoadAdError error = MobileAds.serve();
        MobileAds.post(() -> {
            if (destroyed || adListener == null) return;
            if (error != null) {
                adListener.onAdFailedToLoad(error);
                return;
            }
            setText("Ad " + adUnitId + " " + adSize.width + "x" + adSize.height);
            adListener.onAdLoaded();
            adListener.onAdImpression();
        });
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
