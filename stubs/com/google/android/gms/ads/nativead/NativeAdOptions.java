// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): NativeAdOptions and its builder.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {

    public final int adChoicesPlacement;
    public final int mediaAspectRatio;
    public final boolean returnUrlsForImageAssets;
    public final boolean requestMultipleImages;

    NativeAdOptions(Builder builder) {
        adChoicesPlacement = builder.adChoicesPlacement;
        mediaAspectRatio = builder.mediaAspectRatio;
        returnUrlsForImageAssets = builder.returnUrlsForImageAssets;
        requestMultipleImages = builder.requestMultipleImages;
    }

    public static class Builder {
        int adChoicesPlacement = 1;
        int mediaAspectRatio = 1;
        /**
         * Both flags start true here, whereas the SDK's builder leaves returnUrlsForImageAssets
         * and requestMultipleImages false until they are set.
         */
        boolean returnUrlsForImageAssets = true;
        boolean requestMultipleImages = true;

        public Builder setAdChoicesPlacement(int placement) {
            adChoicesPlacement = placement;
            return this;
        }

        public Builder setReturnUrlsForImageAssets(boolean returnUrls) {
            returnUrlsForImageAssets = returnUrls;
            return this;
        }

        public Builder setRequestMultipleImages(boolean requestMultiple) {
            requestMultipleImages = requestMultiple;
            return this;
        }

        public Builder setMediaAspectRatio(int ratio) {
            mediaAspectRatio = ratio;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
