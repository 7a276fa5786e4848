package app.core

/**
 * The default component table ComponentHost adds after its own (interface class to implementation
 * class), one for an enabled host and one for a disabled one; the app registers none by default.
 */
object Defaults {
    @JvmStatic
    val enabledComponents: Map<Class<*>, Class<*>> = emptyMap()

    @JvmStatic
    val disabledComponents: Map<Class<*>, Class<*>> = emptyMap()
}
