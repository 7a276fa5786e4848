/*
 * Callback for success, carrying no data.
 */
package app.resource.meta;

public interface SuccessCallback {
    void onSuccess();
}
