package cache

import android.app.Application

/**
 * The services of the test-solution SDK's start (avatarloader.AvatarLoadTask mode 1), by class:
 * initialized once with the application, which it then holds as its first service.
 */
class ServiceCache {
    private val services = HashMap<Class<*>, Any>()

    /** Registers the application and the cache itself; true only on the first call. */
    fun initialize(application: Application, cache: ServiceCache): Boolean {
        if (services.containsKey(Application::class.java)) return false
        services[Application::class.java] = application
        services[ServiceCache::class.java] = cache
        return true
    }

    /** The service registered under [type], or null when none is. */
    fun <T> getService(type: Class<T>): T? = type.cast(services[type])
}

/** The SDK's start holder: its service cache ([primary]) and the lock its start runs under ([secondary]). */
class ServiceHolder(@JvmField val kind: Int) {
    @JvmField val primary: Any = ServiceCache()
    @JvmField val secondary: Any = Any()
}
