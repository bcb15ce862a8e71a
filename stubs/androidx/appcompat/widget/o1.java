// Stand-in for a Play Core asset-pack provider under its shrunk name: holds the providers it is built from.
package androidx.appcompat.widget;

public class o1 {

    public final Object[] dependencies;

    public o1(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        dependencies = new Object[] {a, b, c, d, e, f, g};
    }
}
