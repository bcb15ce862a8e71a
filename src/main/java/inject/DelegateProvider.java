/*
 * The no-argument form has no source and index -1, and leaves delegate null until it is assigned;
 * the other form fixes source and index.
 */
package inject;

/**
 * A provider whose target is set after it is handed out (delegate), or one that provides the
 * index-th object of a source.
 */
public class DelegateProvider {

    public CachedProvider delegate;
    public final Object source;
    public final int index;

    public DelegateProvider() {
        this(null, -1);
    }

    public DelegateProvider(Object source, int index) {
        this.source = source;
        this.index = index;
    }
}
