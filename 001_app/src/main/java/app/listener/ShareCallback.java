package app.listener;

/**
 * Receives the item a share produced.
 */
public interface ShareCallback {
    void onShareResult(Object result);
}
