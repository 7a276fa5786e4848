/*
 * Merges one or more JSONObject sources into a read-only map that is parsed on first access. Its
 * typed getters fall back to 0, false, "" or an empty container instead of throwing. For a plain
 * key the first source that holds it wins, and a nested object becomes a child map over that key's
 * value from every source. A key with a bracket suffix is kept only when the app's version code
 * falls in a listed range or a listed part matches the current locale, and it is stored under the
 * name before the bracket.
 */
package app.config

import app.di.BaseApplication
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

class LazyJsonMap(private val sources: List<Any?>) : AbstractMap<String, Any?>() {
    @Volatile private var loaded = false
    private val lock = Any()

    private val store = LinkedHashMap<String, Any?>()

    // The parsed entries, as ReadOnlyMap reads them once ensureLoaded has run.
    @Suppress("UNCHECKED_CAST")
    val content: Map<Any?, Any?> get() = store as Map<Any?, Any?>

    /**
     * Read from the package manager on every construction, EMPTY included; bracketed version
     * ranges are compared against it.
     */
    private val version = BaseApplication.getContext().let { it.packageManager.getPackageInfo(it.packageName, 0).versionCode }

    fun ensureLoaded() {
        if (loaded) return
        synchronized(lock) {
            if (loaded) return
            sources.forEach { source ->
                if (source is JSONObject) {
                    parseEntries(source)
                }
            }
            loaded = true
        }
    }

    private fun parseEntries(obj: JSONObject) {
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // Skips a raw key that an earlier source has already stored. Bracketed keys are stored
            // under their base name, so this check does not stop a later matching variant from
            // replacing an earlier one.
            if (store.containsKey(key)) continue
            // Keys like "name[100-200,en]" only apply when a version range or a locale part matches
            if (key.indexOf("[") >= 0 || key.indexOf("]") >= 0) {
                var canUse = false
                var hasLan = false
                // Example: "title[100-200,en]" becomes "title,100-200,en" and splits into
                // ["title", "100-200", "en"]. Part 0 is the stored name, and each later part is
                // either a range or a locale part.
                val matcher = key.replace("[", ",").replace("]", "").split(',')
                val size = matcher.size
                for (i in 1 until size) {
                    val ver = matcher[i].trim()
                    if (ver.indexOf("-") > 0) {
                        val vers = ver.split("-")
                        // Both ends are inclusive, so version code 150 matches 100-200.
                        if (version >= vers[0].toInt() && version <= vers[1].toInt()) {
                            canUse = true
                        }
                    } else if (Locale.getDefault().language.lowercase(Locale.ROOT).indexOf(ver.lowercase(Locale.ROOT)) >= 0
                        || Locale.getDefault().toString().lowercase(Locale.ROOT).indexOf(ver.lowercase(Locale.ROOT)) >= 0
                    ) {
                        // A locale part matches if it is a substring of the language or of the
                        // full locale string, ignoring case. Under en_US, both "en" and "us"
                        // match.
                        hasLan = true
                    }
                }
                val used = when {
                    // The three cases together amount to canUse or hasLan: one matching range or
                    // locale part is enough, and a key with no match is dropped.
                    canUse && hasLan || canUse && !hasLan || !canUse && hasLan -> matcher[0]
                    else -> null
                }
                if (used != null) {
                    obj.opt(key)?.let { value ->
                        when (value) {
                            is JSONArray -> store[used] = LazyJsonList(value)
                            is JSONObject -> {
                                // Collects this key's value from every source, not only obj, so
                                // nested objects merge across sources, with earlier sources
                                // winning inside the child.
                                val children = ArrayList<Any?>()
                                sources.forEach { source ->
                                    (source as? JSONObject)?.opt(key)?.let { children.add(it) }
                                }
                                store[used] = LazyJsonMap(children)
                            }
                            else -> store[used] = value
                        }
                    }
                }
            } else {
                obj.opt(key)?.let { value ->
                    when (value) {
                        is JSONArray -> store[key] = LazyJsonList(value)
                        is JSONObject -> {
                            val children = ArrayList<Any?>()
                            sources.forEach { source ->
                                (source as? JSONObject)?.opt(key)?.let { children.add(it) }
                            }
                            store[key] = LazyJsonMap(children)
                        }
                        else -> store[key] = value
                    }
                }
            }
        }
    }

    override fun get(key: String): Any? {
        ensureLoaded()
        return store[key]
    }

    override val entries: Set<Map.Entry<String, Any?>>
        get() {
            ensureLoaded()
            return store.entries
        }

    override fun isEmpty(): Boolean {
        ensureLoaded()
        return store.isEmpty()
    }

    override fun containsKey(key: String): Boolean {
        ensureLoaded()
        return store.containsKey(key)
    }

    override fun containsValue(value: Any?): Boolean {
        if (value == null) return false
        ensureLoaded()
        return store.containsValue(value)
    }

    override fun getOrDefault(key: String, defaultValue: Any?): Any? {
        return super.getOrDefault(key, defaultValue)
    }

    fun getArray(key: String): LazyJsonList {
        ensureLoaded()
        val value = get(key)
        return if (value is LazyJsonList) value else LazyJsonList.Companion.EMPTY
    }

    /** getMap under the name the rate-alert and event checks use. */
    fun getSection(key: String): LazyJsonMap = getMap(key)

    fun getMap(key: String): LazyJsonMap {
        ensureLoaded()
        val value = get(key)
        return if (value is LazyJsonMap) value else EMPTY
    }

    fun getChild(key: String): LazyJsonMap = getMap(key)

    /**
     * Only a Boolean, or the text "true" or "yes" in any case, gives true; a number such as 1
     * gives false.
     */
    fun getBoolean(key: String): Boolean {
        ensureLoaded()
        val value = get(key)
        return when {
            value is Boolean -> value
            value is String && (value.equals("true", ignoreCase = true) || value.equals("yes", ignoreCase = true)) -> true
            else -> false
        }
    }

    fun getInt(key: String): Int {
        ensureLoaded()
        val value = get(key)
        // A fractional number is truncated, so 2.9 gives 2, while the text "2.9" fails toInt and
        // gives 0.
        return when {
            value is Int -> value
            value is Number -> value.toInt()
            value is String -> {
                try {
                    value.toInt()
                } catch (_: NumberFormatException) {
                    0
                }
            }
            else -> 0
        }
    }

    fun getFloat(key: String): Float {
        ensureLoaded()
        val value = get(key)
        return when {
            value is Number -> value.toFloat()
            // Text that is not a number gives 0 instead of throwing, as in getInt.
            value is String -> value.toFloatOrNull() ?: 0.0f
            else -> 0.0f
        }
    }

    fun getString(key: String): String {
        ensureLoaded()
        val value = get(key)
        // A Boolean value gives "", because only strings and numbers are converted.
        return when {
            value is String -> value
            value is Number -> value.toString()
            else -> ""
        }
    }

    companion object {
        /**
         * Has no sources, so it parses to an empty map; getMap and getSection return it for
         * missing keys.
         */
        val EMPTY = LazyJsonMap(arrayListOf())
    }
}
