package app.photo.picker;

/**
 * Implemented by the host activity so it hears when photo access is available.
 */
public interface PermissionGrantListener {
    void onPermissionGranted();

    /**
     * Access granted from the dialog opened for picking a background (is_from_background); by
     * default the same as onPermissionGranted.
     */
    default void onBackgroundPermissionGranted() {
        onPermissionGranted();
    }
}
