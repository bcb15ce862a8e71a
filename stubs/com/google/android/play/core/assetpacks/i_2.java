// Stand-in for a Play Core asset-pack provider under its shrunk name: holds the providers it is built from.
package com.google.android.play.core.assetpacks;

public class i_2 {

    public final Object[] dependencies;
    public final int kind;

    public i_2(Object a, Object b, Object c, int kind) {
        dependencies = new Object[] {a, b, c};
        this.kind = kind;
    }

    public i_2(Object a, Object b, Object c, Object d) {
        dependencies = new Object[] {a, b, c, d};
        this.kind = -1;
    }
}
