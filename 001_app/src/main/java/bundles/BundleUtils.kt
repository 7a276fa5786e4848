package bundles

import android.os.Bundle

/**
 * A Bundle holding one string, for call() results and fragment arguments.
 */
object BundleUtils {
    @JvmStatic
    fun toBundle(key: String, value: String?): Bundle {
        val bundle = Bundle()
        bundle.putString(key, value)
        return bundle
    }

    @JvmStatic
    fun withString(key: String, value: String?): Bundle = toBundle(key, value)
}
