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

    /** The names the gallery and banner fragments call it by. */
    @JvmStatic
    fun createBundle(key: String, value: String?): Bundle = toBundle(key, value)

    @JvmStatic
    fun newBundle(key: String, value: String?): Bundle = toBundle(key, value)
}
