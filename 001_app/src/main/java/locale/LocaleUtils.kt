package locale

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale

object LocaleUtils {
    /** The system's first language (not the app's override), or the default locale's. */
    @JvmStatic
    fun getSystemDefaultLanguage(): String =
        ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]?.language ?: Locale.getDefault().language
}
