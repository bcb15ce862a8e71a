// Stand-in for a Play services callback interface under a shrunk name.
package com.google.android.gms.internal.ads;

public interface eu {
    void recordDuration(int id, long startTimeMs);

    void logTiming(int id, long startTimeMs, String screenName);
}
