/*
 * Stores its five dependencies in an array in argument order, with a kind choosing which object it
 * makes.
 */
package wiring;

/**
 * A provider built from five others; kind tells which object it makes.
 */
public class TaggedProvider {

    public final Object[] dependencies;
    public final int kind;

    public TaggedProvider(Object a, Object b, Object c, Object d, Object e, int kind) {
        dependencies = new Object[] {a, b, c, d, e};
        this.kind = kind;
    }
}
