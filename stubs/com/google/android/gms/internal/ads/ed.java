// Stand-in for a Play services listener registry under a shrunk name: c() adds a listener.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class ed {

    public final List<n3_2> listeners = new ArrayList<>();

    public void c(n3_2 listener) {
        listeners.add(listener);
    }
}
