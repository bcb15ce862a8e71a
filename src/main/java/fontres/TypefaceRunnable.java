package fontres;

import android.graphics.Typeface;

import androidx.appcompat.widget.W_2;

/**
 * Hands a loaded typeface to a font callback.
 */
public final class TypefaceRunnable implements Runnable {

    private final W_2 callback;
    private final int kind;
    private final Typeface typeface;

    public TypefaceRunnable(W_2 callback, int kind, Typeface typeface) {
        this.callback = callback;
        this.kind = kind;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onFontRetrieved(typeface);
    }
}
