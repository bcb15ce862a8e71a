/*
 * Sends a font load's result to the caller's handler thread: result code 0 posts a runnable built
 * from the holder, 2 and the typeface, and any other code posts a FailureRunnable carrying that
 * code.
 */
package reply;

import android.os.Handler;

import com.google.android.gms.internal.ads.mx;

import app.compat.TaggedHolder;
import fonts.TypefaceResult;

/**
 * Hands a font result to the caller's callback on the caller's handler: the typeface, or the
 * failure code.
 */
public final class HandlerCallback {

    public final Object callback;
    public final int kind;
    public final Object handler;

    public HandlerCallback(TaggedHolder callback, int kind, Handler handler) {
        this.callback = callback;
        this.kind = kind;
        this.handler = handler;
    }

    public void onResult(TypefaceResult result) {
        // Both branches post rather than call directly, so the callback runs on the handler's
        // thread whichever thread produced the result.
        if (result.result == 0) ((Handler) handler).post(new mx((TaggedHolder) callback, 2, result.typeface));
        else ((Handler) handler).post(new FailureRunnable((TaggedHolder) callback, result.result));
    }
}
