package app.analytics.format

import java.text.SimpleDateFormat
import java.util.Locale

/** The event_time format of the stored analytics events. */
object DateFormats {
    @JvmField
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
}
