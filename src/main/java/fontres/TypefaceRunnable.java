/*
 * Delivers one typeface to a FontCallback on whichever thread runs it, such as a handler it is
 * posted to.
 */
package fontres;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Hands a loaded typeface to a font callback.
 */
public final class TypefaceRunnable implements Runnable {

    private final ResourcesCompat.FontCallback callback;
    private final int kind;
    private final Typeface typeface;

    public TypefaceRunnable(ResourcesCompat.FontCallback callback, int kind, Typeface typeface) {
        this.callback = callback;
        this.kind = kind;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        // The typeface is passed on as stored, null included.
        callback.onFontRetrieved(typeface);
    }
}
