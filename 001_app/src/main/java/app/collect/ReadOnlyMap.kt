/*
 * Gives a read-only map its views and size from the loaded content of a LazyJsonMap. Each view or
 * size request first loads that content.
 */
package app.collect

import app.config.LazyJsonMap

/**
 * Read-only [Map] base whose views and size come from the loaded content of a [LazyJsonMap].
 */
abstract class ReadOnlyMap_Base : Map<Any?, Any?> {
    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Map<*, *>) return false
        if (this.size != other.size) return false

        val entrySet = other.entries
        for (elem in entrySet) {
            if (elem == null) return false
            val key = elem.key
            val value = elem.value
            val current = this[key]
            // A null value matches only when the key is actually present, so a missing key is not
            // taken for a key mapped to null.
            val containsValue = (current == value) && (current != null || this.containsKey(key))
            if (!containsValue) return false
        }
        return true
    }

    private fun asMap(): Map<Any?, Any?> {
        // Every subclass must be a LazyJsonMap, or this cast throws ClassCastException.
        // ensureLoaded runs before each view, so callers never need to load first.
        val map = this as LazyJsonMap
        map.ensureLoaded()
        return map.content
    }

    final override val entries: Set<Map.Entry<Any?, Any?>>
        get() = this.asMap().entries
    /**
     * Hashing the entry set follows the Map contract, so the hash matches that of any equal map.
     */
    final override fun hashCode(): Int = entries.hashCode()
    final override val keys: Set<Any?> get() = this.asMap().keys
    final override val size: Int get() = this.asMap().size
    final override fun toString(): String = this.entries.joinToString(", ", prefix = "{", postfix = "}") { "${it.key}=${it.value}" }
    final override val values: Collection<Any?> get() = this.asMap().values
}
