// Stand-in for a provider merged into a Play services class under its shrunk name: holds the
// providers it is built from.
package com.google.android.gms.internal.measurement;

public class E_2 {

    public final Object[] dependencies;
    public final int kind;

    public E_2(Object a, int kind, Object b) {
        dependencies = new Object[] {a, b};
        this.kind = kind;
    }
}
