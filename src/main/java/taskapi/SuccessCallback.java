/*
 * A one-method listener handed a successful task's result as a plain Object.
 */
package taskapi;

/**
 * Told when a task succeeds.
 */
public interface SuccessCallback {
    void onSuccess(Object result);
}
