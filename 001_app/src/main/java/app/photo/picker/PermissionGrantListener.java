package app.photo.picker;

/**
 * Implemented by the host activity so it hears when photo access is available.
 */
public interface PermissionGrantListener {
    void onPermissionGranted();
}
