package encoding

/** Told how a sticker video export went: its progress, then completed, canceled or failed. */
interface EncoderConfig {
    fun onTranscodeProgress(progress: Double) {}

    fun onTranscodeCompleted(successCode: Int) {}

    fun onTranscodeCanceled() {}

    fun onTranscodeFailed(exception: Throwable) {}
}
