/*
 * Holds one mutable listener field, null until something assigns it.
 */
package events;

import com.google.android.gms.internal.ads.je;

/**
 * An ad's event source and the listener it tells of events.
 */
public class AdEventSource {

    public je listener;
}
