package core;

import callback.ResultTarget;

/**
 * The result target of the measurement core.
 */
public class CoreResultTarget implements ResultTarget {
}
