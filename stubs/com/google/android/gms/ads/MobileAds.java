// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): initialisation, and the switch a test may
// use to make the next load fail. Loads are served on the main thread with an ad built from the request.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {

    private static Integer nextLoadError;
    private static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = context != null;
    }

    /** For a test's own call only: the next load fails with this error code. */
    public static void failNextLoad(int code) {
        nextLoadError = code;
    }

    /** Serves a load: the load's error when a test asked for one, else null and the ad is made. */
    public static LoadAdError serve() {
        if (!initialized) return new LoadAdError(0, "MobileAds is not initialized");
        Integer code = nextLoadError;
        nextLoadError = null;
        return code == null ? null : new LoadAdError(code, "Load failed");
    }

    /**
     * Not part of the SDK's MobileAds; results reach listeners only when the test drains the main
     * looper.
     */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
