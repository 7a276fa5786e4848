/*
 * Holds two constant feature flags and two API-level checks, each read once from the running
 * device's SDK version.
 */
package build;

import android.os.Build;

public abstract class DeviceConfig {
    public static final boolean legacyEnabled = true;
    public static final boolean modernEnabled = true;
    /**
     * Read once at class load.
     */
    public static final boolean isMarshmallowOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    public static final boolean isNougatMr1OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
}
