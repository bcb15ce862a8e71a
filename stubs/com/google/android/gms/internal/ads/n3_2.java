// Stand-in for a Play services listener under a shrunk name.
package com.google.android.gms.internal.ads;

public interface n3_2 {
}
