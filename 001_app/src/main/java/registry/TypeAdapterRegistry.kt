package registry

/**
 * The converters a config parse uses, one per model class: list and map parsing look up the
 * adapter of the class they build, and nested models resolve through the same registry.
 */
class TypeAdapterRegistry {
    @JvmField
    val adapters: HashMap<Class<*>, Any> = HashMap()

    fun register(type: Class<*>, adapter: Any) {
        adapters[type] = adapter
    }
}
