package logging

/** Log tags made of a fixed prefix and a component name. */
object Tags {
    fun combine(prefix: String, tag: String): String = prefix + tag
}
