// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the client logger (shrunk name).
package W0;

import android.util.Log;

public final class h_2 {

    private h_2() {
    }

    public static void g(String message) {
        Log.w("Ads", message);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
