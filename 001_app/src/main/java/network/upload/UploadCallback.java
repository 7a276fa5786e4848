/*
 * A result callback for uploads, with one failure path and one success path.
 */
package network.upload;

public interface UploadCallback {
    void onError(int code, String message);

    void onSuccess(String response);
}
