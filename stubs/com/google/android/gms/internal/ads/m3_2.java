// Stand-in for a Play services callback interface under a shrunk name.
package com.google.android.gms.internal.ads;

public interface m3_2 {
    void v(n3_2 listener);
}
