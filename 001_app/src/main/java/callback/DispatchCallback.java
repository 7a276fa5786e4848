/*
 * Callback handed a dispatch request together with its source and target refresh status.
 */
package callback;

import dispatch.DispatchRequest;

import refresh.RefreshStatus;

public interface DispatchCallback {
    void dispatch(DispatchRequest request, RefreshStatus fromStatus, RefreshStatus toStatus);
}
