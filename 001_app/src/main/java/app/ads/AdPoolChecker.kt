package app.ads

import android.os.Handler
import android.os.Looper
import java.util.Timer
import kotlin.concurrent.timerTask

/**
 * The session's ad pool check (callers know it as ViewHolderBinding(0)): while the app is in the
 * foreground a timer, kept in primary, asks AdManager every minute to refill its ad pools;
 * onBackground cancels it and clears primary.
 */
class AdPoolChecker(val kind: Int) {
    @JvmField
    var primary: Any? = null

    fun startAdPoolCheck() {
        (primary as Timer?)?.cancel()
        val timer = Timer()
        primary = timer
        val main = Handler(Looper.getMainLooper())
        timer.schedule(timerTask { main.post { AdManager.refreshAll() } }, CHECK_PERIOD_MS, CHECK_PERIOD_MS)
    }

    companion object {
        private const val CHECK_PERIOD_MS = 60_000L

        @JvmField
        var instance: AdPoolChecker? = null

        @JvmStatic
        fun getInstance(): AdPoolChecker? = instance
    }
}
