// Stand-in for a Play services event listener under a shrunk name: e0() is told of an event.
package com.google.android.gms.internal.ads;

public interface je {
    void e0();
}
