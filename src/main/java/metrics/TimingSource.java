package metrics;

/**
 * Where timings are recorded.
 */
public class TimingSource {

    public interface Recorder {
        void recordDuration(int id, long durationMs);

        void recordTiming(int id, long durationMs, Object first, Object second, String screenName);
    }

    public final Recorder recorder;

    public TimingSource(Recorder recorder) {
        this.recorder = recorder;
    }
}
