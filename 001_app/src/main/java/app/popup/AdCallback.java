/*
 * Callback for an ad request: a success hook, a gate on whether to show, and a failure hook
 * carrying the retry count and placement.
 */
package app.popup;

public interface AdCallback {
    void onSuccess();

    boolean shouldShow();

    void onFailure(int retryCount, String placement, boolean useAlternativePlacement);
}
