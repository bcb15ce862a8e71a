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
        boolean returnUrlsForImageAssets = true;
        boolean requestMultipleImages = true;

        /** setAdChoicesPlacement. */
        public Builder b(int placement) {
            adChoicesPlacement = placement;
            return this;
        }

        /** setReturnUrlsForImageAssets(false). */
        public Builder e() {
            returnUrlsForImageAssets = false;
            return this;
        }

        /** setRequestMultipleImages(false). */
        public Builder d() {
            requestMultipleImages = false;
            return this;
        }

        /** setMediaAspectRatio. */
        public Builder c(int ratio) {
            mediaAspectRatio = ratio;
            return this;
        }

        /** build. */
        public NativeAdOptions a() {
            return new NativeAdOptions(this);
        }
    }
}
