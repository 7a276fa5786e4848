/*
 * Callback contract a host activity implements so the camera-permission dialog can report a
 * granted permission or a dismissal.
 */
package app.avatar7;

public interface AvatarDialogListener {
    void onPermissionGranted();

    void onDialogDismissed();
}
