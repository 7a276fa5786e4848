package crashcallback

/** Told when App Center has finished handling the crash reports it found at start. */
interface CrashCallback {
    fun onCrashesHandled()
}
