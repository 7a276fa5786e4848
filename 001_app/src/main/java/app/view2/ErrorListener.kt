package app.view2

import crashes.CrashesHolder
import reporting.ErrorReporter

/** Hears what becomes of a crash report: before sending, sent, or failed (AppCenter's CrashesListener). */
interface ErrorListener : CrashesHolder {
    fun reportCrash(ctx: ErrorReporter?)
    fun onReportSent(ctx: ErrorReporter?)
    fun onError(ctx: ErrorReporter?, e1: Exception)
}
