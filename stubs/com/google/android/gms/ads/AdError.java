// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): AdError.
package com.google.android.gms.ads;

public class AdError extends N0.a_2 {

    public AdError(int code, String message) {
        super(code, message);
    }
}
