/*
 * Holds one Recorder that writes each timing as a debug line under the tag Timing; the longer form
 * adds the screen name and does not use its two object arguments.
 */
package metrics;

import android.util.Log;

/**
 * Where timings are recorded: its recorder writes them to the log.
 */
public class TimingSource {

    public static class Recorder {
        public void recordDuration(int id, long durationMs) {
            Log.d("Timing", id + " took " + durationMs + " ms");
        }

        public void recordTiming(int id, long durationMs, Object first, Object second, String screenName) {
            Log.d("Timing", screenName + ": " + id + " took " + durationMs + " ms");
        }
    }

    public final Recorder recorder = new Recorder();
}
