package components

/** What a component provides: the interface, and whether it is contributed into a set. */
data class ComponentKey(val iface: Class<*>, val set: Boolean)
