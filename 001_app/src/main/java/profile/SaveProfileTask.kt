package profile

/** Stores a profile reply in [manager], then runs [callback]. */
class SaveProfileTask(
    val manager: ProfileManager,
    val isMale: Boolean,
    val json: String,
    val callback: Runnable
) : Runnable {
    override fun run() {
        manager.isMale = isMale
        manager.profileJson = json
        callback.run()
    }
}
