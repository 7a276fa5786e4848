package editor

import android.os.Handler
import android.os.Looper
import export.ExportListener

/** A running export: results go back to [listener] through [handler] on the main thread. */
class ExportTask(@JvmField val listener: ExportListener? = null) {
    @JvmField
    val handler = Handler(Looper.getMainLooper())
}
