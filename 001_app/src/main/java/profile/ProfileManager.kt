package profile

import threading.ExecutorHolder

/** Keeps the user's profile reply (gender and JSON) and the executors it is saved on. */
class ProfileManager private constructor() {
    @JvmField
    val executors: Any = ExecutorHolder()

    @Volatile
    var isMale = false

    @Volatile
    var profileJson: String? = null

    companion object {
        private val instance = ProfileManager()

        @JvmStatic
        fun getInstance(): ProfileManager = instance
    }
}
