package warnings

/** Lottie's logger, by the name TopicQueue's asset branch warns through. */
object WarningLog {
    @JvmStatic
    fun warn(message: String) = com.airbnb.lottie.utils.Logger.warning(message)
}
