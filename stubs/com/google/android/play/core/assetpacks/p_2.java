// Stand-in for a Play Core asset-pack provider under its shrunk name: holds the providers it is built from.
package com.google.android.play.core.assetpacks;

public class p_2 {

    public final Object[] dependencies;
    public final int kind;

    public p_2(Object a, Object b, int kind) {
        dependencies = new Object[] {a, b};
        this.kind = kind;
    }
}
