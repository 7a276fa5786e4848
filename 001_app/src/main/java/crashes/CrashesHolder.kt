package crashes

/** Holds the AppCenter Crashes service a crash callback reports to. */
interface CrashesHolder {
    val crashes: Any?
}
