/*
 * A one-method listener handed the exception a failed task ended with.
 */
package taskapi;

/**
 * Told when a task fails.
 */
public interface FailureCallback {
    void onFailure(Exception e);
}
