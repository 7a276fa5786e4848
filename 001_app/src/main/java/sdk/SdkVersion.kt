package sdk

import android.os.Build

/** The Android API level the app runs on; null where there is no Android build (plain JVM). */
object SdkVersion {
    @JvmField
    val value: Int? = try {
        Build.VERSION.SDK_INT
    } catch (e: Throwable) {
        null
    }
}
