package build;

import android.os.Build;

public abstract class DeviceConfig {
    public static final boolean legacyEnabled = true;
    public static final boolean modernEnabled = true;
    /**
     * Read once at class load: API 23 is Marshmallow and API 25 is Nougat MR1.
     */
    public static final boolean isMarshmallowOrLater = Build.VERSION.SDK_INT >= 23;
    public static final boolean isNougatMr1OrLater = Build.VERSION.SDK_INT >= 25;
}
