/*
 * Maps each level's ordinal to the same number, so byOrdinal[n] is always n.
 */
package core;

/**
 * Log levels by ordinal (verbose, debug, info, warn, error) to the channel a log call takes:
 * 1 debug, 2 info, 3 warn, 4 error, 0 verbose.
 */
public final class LogLevelMap {

    public static final int[] byOrdinal = {0, 1, 2, 3, 4};

    private LogLevelMap() {
    }
}
