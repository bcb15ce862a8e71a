// Stand-in for a Play Core asset-pack provider under its shrunk name: holds the providers it is built from.
package com.google.android.play.core.assetpacks;

public class m_2 {

    public final Object[] dependencies;
    public final int kind;

    public m_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, int kind) {
        dependencies = new Object[] {a, b, c, d, e, f, g, h, i};
        this.kind = kind;
    }
}
