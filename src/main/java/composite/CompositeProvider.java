/*
 * Stores its six constructor arguments in dependencies, in the order given, without checking them.
 */
package composite;

/**
 * A provider built from six others.
 */
public class CompositeProvider {

    public final Object[] dependencies;

    public CompositeProvider(Object a, Object b, Object c, Object d, Object e, Object f) {
        dependencies = new Object[] {a, b, c, d, e, f};
    }
}
