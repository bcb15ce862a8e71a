// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): LoadAdError.
package com.google.android.gms.ads;

public class LoadAdError extends N0.k_2 {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
