/*
 * Runs on the caller's handler to report a failed font load; it reads the callback from the holder
 * when it runs, not when it is built.
 */
package reply;

import androidx.core.content.res.ResourcesCompat;

import app.compat.TaggedHolder;

/**
 * Tells the font callback carried by the holder that the font did not load, and why.
 */
public final class FailureRunnable implements Runnable {

    private final TaggedHolder holder;
    private final int reason;

    public FailureRunnable(TaggedHolder holder, int reason) {
        this.holder = holder;
        this.reason = reason;
    }

    @Override
    public void run() {
        ResourcesCompat.FontCallback callback = (ResourcesCompat.FontCallback) holder.value;
        // An empty holder turns this into a no-op instead of throwing.
        if (callback != null) callback.onFontRetrievalFailed(reason);
    }
}
