// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): MediaContent.
package com.google.android.gms.ads;

public interface MediaContent {
    float getAspectRatio();

    boolean hasVideoContent();
}
