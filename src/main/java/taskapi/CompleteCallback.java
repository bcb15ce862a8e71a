/*
 * A one-method listener that a task calls on completion, with no arguments.
 */
package taskapi;

/**
 * Told when a task completes.
 */
public interface CompleteCallback {
    void onComplete();
}
