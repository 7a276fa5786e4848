package crashhook

/** Told just before a crash report is sent. */
interface SendingHook {
    fun onSending()
}
