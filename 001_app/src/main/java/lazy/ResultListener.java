/*
 * Callback that receives the value a loader has produced once it is ready.
 */
package lazy;

public interface ResultListener {
    void onSuccess(Object obj);
}
