package com.google.firebase.messaging

import android.content.Context

/**
 * Firebase's ServiceStarter under its shrunk name (selvolix.decoration.MediaLoadTask kind 1 is its
 * startMessagingService, merged in by the shrinker): d() the shared starter, f_3 its queue of
 * messaging events, b the cached service class name, g the wake-lock permission check. The two
 * private fields are reached by reflection.
 */
class o_2 private constructor(private val starter: ServiceStarter) {
    val f_3: Any? get() = field("messagingEvents").get(starter)

    var b: String?
        get() = field("firebaseMessagingServiceClassName").get(starter) as String?
        set(value) = field("firebaseMessagingServiceClassName").set(starter, value)

    fun g(context: Context): Boolean = starter.hasWakeLockPermission(context)

    private fun field(name: String) = ServiceStarter::class.java.getDeclaredField(name).apply { isAccessible = true }

    companion object {
        private var shared: o_2? = null

        @JvmStatic
        @Synchronized
        fun d(): o_2 = shared ?: o_2(ServiceStarter.getInstance()).also { shared = it }
    }
}

/** Firebase's WakeLockHolder under its shrunk name: b starts the service holding a wake lock. */
object x_2 {
    @JvmStatic
    fun b(context: Context, intent: android.content.Intent): android.content.ComponentName? =
        WakeLockHolder.startWakefulService(context, intent)
}
