package reply;

import androidx.appcompat.widget.W_2;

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
        W_2 callback = (W_2) holder.value;
        if (callback != null) callback.onFontRetrievalFailed(reason);
    }
}
