package providers

/** Supplies an instance on each get(). */
typealias InstanceProvider = javax.inject.Provider<Any?>
