package locator

import repository.Repositories

/** Process-wide holder of the app's repositories (app.livedata's loaders call get().repositories). */
class ServiceLocator private constructor() {
    val repositories: Any? = Repositories()

    companion object {
        private val instance by lazy { ServiceLocator() }

        @JvmStatic
        fun get(): ServiceLocator = instance
    }
}
