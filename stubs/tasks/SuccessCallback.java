// Stand-in for Play Core's task success listener (OnSuccessListener, shrunk).
package tasks;

public interface SuccessCallback {
    void onSuccess(Object result);
}
