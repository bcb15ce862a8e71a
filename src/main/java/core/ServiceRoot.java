/*
 * Owns one set of log channels, made in the constructor from the service's tag and returned as the
 * same object by getLogChannels.
 */
package core;

import android.util.Log;

/**
 * The measurement service's root, which owns its log channels.
 */
public class ServiceRoot {

    /** The channels by level; the IAB and non-UCMP ones carry their own tags. */
    public static final class LogChannels {
        public final LogWriter verboseLog;
        public final LogWriter debugLog;
        public final LogWriter infoLog;
        public final LogWriter iabInfoLog;
        public final LogWriter nonUcmpInfoLog;
        public final LogWriter warnLog;
        public final LogWriter iabWarnLog;
        public final LogWriter nonUcmpWarnLog;
        public final LogWriter errorLog;

        /**
         * Each level writes under the plain tag except the IAB and non-UCMP info and warn
         * channels, which append a suffix. For example, tag Measurement gives Measurement-IAB and
         * Measurement-nonUCMP.
         */
        LogChannels(String tag) {
            verboseLog = new LogWriter(Log.VERBOSE, tag);
            debugLog = new LogWriter(Log.DEBUG, tag);
            infoLog = new LogWriter(Log.INFO, tag);
            iabInfoLog = new LogWriter(Log.INFO, tag + "-IAB");
            nonUcmpInfoLog = new LogWriter(Log.INFO, tag + "-nonUCMP");
            warnLog = new LogWriter(Log.WARN, tag);
            iabWarnLog = new LogWriter(Log.WARN, tag + "-IAB");
            nonUcmpWarnLog = new LogWriter(Log.WARN, tag + "-nonUCMP");
            errorLog = new LogWriter(Log.ERROR, tag);
        }
    }

    /**
     * Final and made once, so every caller shares the same writers.
     */
    private final LogChannels channels;

    public ServiceRoot(String tag) {
        channels = new LogChannels(tag);
    }

    public LogChannels getLogChannels() {
        return channels;
    }
}
