/*
 * Writes every message through Log.println with the channel's fixed priority and tag; the argument
 * variants only build the text first.
 */
package core;

import android.util.Log;

/**
 * One log channel: a priority and a tag. Arguments follow the text, after a colon.
 */
public final class LogWriter {

    private final int priority;
    private final String tag;

    public LogWriter(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void log(String text) {
        Log.println(priority, tag, text);
    }

    public void logWithArg(Object arg, String text) {
        log(text + ": " + arg);
    }

    /**
     * The first argument comes before the text in the call but after it in the output: (1, "Pos",
     * 2) logs "Pos: 1, 2".
     */
    public void logWithTwoArgs(Object first, String text, Object second) {
        log(text + ": " + first + ", " + second);
    }

    public void logWithThreeArgs(String text, Object first, Object second, Object third) {
        log(text + ": " + first + ", " + second + ", " + third);
    }
}
