// Stand-in for androidx.core's ResourcesCompat.FontCallback under its shrunk name: the caller's
// font callback; a() reports the load error (-3) on the main thread.
package androidx.appcompat.widget;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public abstract class W_2 {

    public abstract void onFontRetrieved(Typeface typeface);

    public abstract void onFontRetrievalFailed(int reason);

    public final void a() {
        new Handler(Looper.getMainLooper()).post(() -> onFontRetrievalFailed(-3));
    }
}
