/*
 * A single-constant enum; INSTANCE is its only value.
 */
package json;

/**
 * The scope request logging runs in.
 */
public enum RequestScope {
    INSTANCE
}
