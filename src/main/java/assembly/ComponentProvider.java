/*
 * Stores its four constructor arguments in dependencies, in the order given, without checking
 * them.
 */
package assembly;

/**
 * The asset-pack component: the module and the providers it hands out.
 */
public class ComponentProvider {

    public final Object[] dependencies;

    public ComponentProvider(Object a, Object b, Object c, Object d) {
        dependencies = new Object[] {a, b, c, d};
    }
}
