// Stand-in for a Play services class under a shrunk name: holds the view pager (f) it acts on.
package com.google.android.gms.internal.ads;

public class Ac {

    public final Object f;

    public Ac(Object f) {
        this.f = f;
    }
}
