// Stand-in for a Play services callback interface under a shrunk name.
package com.google.android.gms.internal.ads;

public interface Be {
    void onEvent(int eventCode, String first, String second, boolean flag);
}
