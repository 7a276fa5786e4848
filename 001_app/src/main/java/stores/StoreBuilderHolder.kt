package stores

/** A read-only view of a StoreMessage's store names. */
class StoreBuilderHolder(private val list: List<String>) : List<String> by list
