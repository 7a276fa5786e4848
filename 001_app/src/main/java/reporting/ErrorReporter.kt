package reporting

/** A crash report passed to crash listeners (AppCenter's ErrorReport). */
open class ErrorReporter(@JvmField val report: com.microsoft.appcenter.crashes.model.ErrorReport? = null)
