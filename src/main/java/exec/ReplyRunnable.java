/*
 * task, reply and handler must be set before run. The result always reaches the reply as a
 * TypefaceResult, on the handler's thread.
 */
package exec;

import android.os.Handler;

import java.util.concurrent.Callable;

import fonts.FontReply;
import fonts.TypefaceResult;

/**
 * Runs a task on the executor's thread and hands its result to the reply on the handler's thread.
 */
public final class ReplyRunnable implements Runnable {

    public final int kind;
    public Callable task;
    public Object reply;
    public Handler handler;

    public ReplyRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Object result;
        try {
            result = task.call();
        } catch (Exception e) {
            result = null;
        }
        // A failed task, or a result of another type, becomes a null typeface with code -3.
        final TypefaceResult typefaceResult = result instanceof TypefaceResult ? (TypefaceResult) result : new TypefaceResult(null, -3);
        handler.post(() -> ((FontReply) reply).accept(typefaceResult));
    }
}
