// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): AdLoader. A load serves a native ad made from
// the request: a content ad for its content URL when it has one, else an app install ad with a rating.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.ads.gb;
import com.google.android.gms.internal.ads.hb;

import java.util.Collections;

public class AdLoader {

    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * In this stub a load builds an ad from the request and posts it to the main looper; the SDK
     * fetches the ad over the network instead.
     */
    public void loadAd(AdRequest request) {
        LoadAdError error = MobileAds.serve();
        MobileAds.post(() -> {
            if (error != null) {
                if (builder.adListener != null) builder.adListener.onAdFailedToLoad(error);
                return;
            }
            boolean content = request.contentUrl != null;
            NativeAd.Image image = new gb(new ColorDrawable(Color.GRAY), Uri.parse("content://" + builder.adUnitId + "/image"));
            builder.nativeAdListener.onNativeAdLoaded(new hb("Ad " + builder.adUnitId,
                    content ? request.contentUrl : String.join(", ", request.keywords), content ? "Read" : "Install",
                    content ? null : "Free", content ? null : "Store", "Advertiser", content ? -1.0 : 5.0,
                    Collections.singletonList(image), builder.adListener));
        });
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeAdListener;
        AdListener adListener;
        /**
         * Stored but never read in this stub, unlike the SDK, which applies native ad options such
         * as the AdChoices placement.
         */
        NativeAdOptions options;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
