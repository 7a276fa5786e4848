package reporting

/** Holds the App Center Crashes service a crash callback reports to. */
typealias CrashReporter = crashes.CrashesHolder
