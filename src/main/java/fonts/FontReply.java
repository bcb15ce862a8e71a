/*
 * Sends a font result either straight to a HandlerCallback or, for a shared request, to every
 * reply queued under its key in FontRequests.pendingReplies.
 */
package fonts;

import java.util.ArrayList;

import reply.HandlerCallback;

/**
 * Where a font load's result goes. Flags 0: to one caller's callback. Flags 1: to every caller
 * waiting on the request key, which stops being pending.
 */
public final class FontReply {

    private final int flags;
    private final Object target;

    public FontReply(int flags, Object target) {
        this.flags = flags;
        this.target = target;
    }

    public void accept(TypefaceResult result) {
        if (flags == 0) {
            ((HandlerCallback) target).onResult(result);
            return;
        }
        ArrayList waiting;
        synchronized (FontRequests.lock) {
            // Removed under the lock so one result takes the list only once; the replies run after
            // the lock is released.
            waiting = (ArrayList) FontRequests.pendingReplies.remove(target);
        }
        if (waiting != null) {
            for (Object reply : waiting) ((FontReply) reply).accept(result);
        }
    }
}
