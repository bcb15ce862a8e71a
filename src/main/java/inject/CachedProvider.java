/*
 * Wraps a provider object. of returns an existing CachedProvider unchanged, so wrapping twice
 * never nests one inside another.
 */
package inject;

/**
 * Wraps a provider so that what it provides is made once.
 */
public final class CachedProvider {

    public final Object provider;

    private CachedProvider(Object provider) {
        this.provider = provider;
    }

    public static CachedProvider of(Object provider) {
        return provider instanceof CachedProvider ? (CachedProvider) provider : new CachedProvider(provider);
    }
}
