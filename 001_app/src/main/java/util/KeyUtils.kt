package util

/** Builds the string keys under which unlocks and per-level flags are stored. */
object KeyUtils {
    /** A unit's key: its group type followed by its name, e.g. "top" and "str005" give "topstr005". */
    @JvmStatic
    fun unitKey(groupType: String, name: String): String = groupType + name

    /** A per-index key: the prefix followed by the index, e.g. 3 and "is_level_hint_ad_shown_". */
    @JvmStatic
    fun indexedKey(index: Int, prefix: String): String = prefix + index
}
