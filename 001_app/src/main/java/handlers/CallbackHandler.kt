package handlers

import com.google.android.datatransport.TransportScheduleCallback

/** The stateless schedule callbacks; kind 27 is a plain send's, which ignores the outcome. */
class CallbackHandler(private val kind: Int) : TransportScheduleCallback {
    override fun onSchedule(error: Exception?) {
        when (kind) {
            else -> Unit
        }
    }
}
