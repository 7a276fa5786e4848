package app.view2

import crashes.CrashesHolder
import logs.LogEntry

/** Hears what becomes of a crash log on the channel: before sending, sent, or failed (Crashes' channel group listener). */
interface ErrorListener : CrashesHolder {
    fun reportCrash(ctx: LogEntry?)
    fun onReportSent(ctx: LogEntry?)
    fun onError(ctx: LogEntry?, e1: Exception)
}
