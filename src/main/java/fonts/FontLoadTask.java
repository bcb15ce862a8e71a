/*
 * Wraps one font request as a Callable, so the font executor can run FontRequests.getFontSync with
 * the stored key, context, request and style.
 */
package fonts;

import android.content.Context;

import java.util.concurrent.Callable;

import records.KeyedRecord;

/**
 * Loads one font request on the font executor.
 */
public final class FontLoadTask implements Callable<TypefaceResult> {

    private final String key;
    private final Context context;
    private final KeyedRecord request;
    private final int style;
    private final int kind;

    public FontLoadTask(String key, Context context, KeyedRecord request, int style, int kind) {
        this.key = key;
        this.context = context;
        this.request = request;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public TypefaceResult call() {
        // If a typeface is cached under the key, it returns at once; otherwise the provider is
        // queried.
        return FontRequests.getFontSync(key, context, request, style);
    }
}
