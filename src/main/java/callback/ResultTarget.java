package callback;

/**
 * Receives a result.
 */
public interface ResultTarget {

}
