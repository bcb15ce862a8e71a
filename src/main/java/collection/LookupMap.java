package collection;

import java.util.HashMap;

/**
 * The pending font loads, by request key.
 */
public final class LookupMap extends HashMap<Object, Object> {
}
