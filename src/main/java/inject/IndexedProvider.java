/*
 * Pairs a source object with an index; both are final, set once in the constructor and read
 * directly.
 */
package inject;

/**
 * A provider of the index-th object its source offers.
 */
public class IndexedProvider {

    public final Object source;
    public final int index;

    public IndexedProvider(Object source, int index) {
        this.source = source;
        this.index = index;
    }
}
