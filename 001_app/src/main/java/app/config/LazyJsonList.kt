/*
 * Wraps a JSONArray as a read-only List whose items are built on first use. ensureLoaded parses
 * the whole array once under the lock, and every read member calls it before touching items.
 * Nested arrays become LazyJsonList and nested objects become single-source LazyJsonMap, so deep
 * data is converted one level at a time as callers reach it.
 */
package app.config

import org.json.JSONArray
import org.json.JSONObject

class LazyJsonList(private val jsonData: JSONArray) : AbstractList<Any?>() {
    /**
     * This flag is volatile, so a thread that sees it true before the lock also sees the filled
     * items. A thread that sees it false takes the lock and re-checks, so the array is parsed once.
     */
    @Volatile
    private var loaded = false
    private val lock = Any()

    private val items = ArrayList<Any?>()

    private fun ensureLoaded() {
        if (loaded) return
        synchronized(lock) {
            if (loaded) return
            parseItems(jsonData)
            loaded = true
        }
    }

    /**
     * Runs only inside the lock in ensureLoaded, so items is filled by one thread, with each index
     * matching its index in jsonData.
     */
    private fun parseItems(array: JSONArray) {
        val length = array.length()
        for (i in 0 until length) {
            val value = array.get(i)
            when (value) {
                is JSONArray -> items.add(LazyJsonList(value))
                is JSONObject -> items.add(LazyJsonMap(listOf(value)))
                else -> items.add(value)
            }
        }
    }

    override fun get(index: Int): Any? {
        ensureLoaded()
        return items[index]
    }

    override val size: Int
        get() {
            ensureLoaded()
            return items.size
        }

    /**
     * A null argument gives false at once without starting the parse, as indexOf and lastIndexOf
     * give -1.
     */
    override fun contains(element: Any?): Boolean {
        if (element == null) return false
        ensureLoaded()
        return items.contains(element)
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        ensureLoaded()
        return items.containsAll(elements)
    }

    override fun indexOf(element: Any?): Int {
        if (element == null) return -1
        ensureLoaded()
        return items.indexOf(element)
    }

    override fun isEmpty(): Boolean {
        ensureLoaded()
        return items.isEmpty()
    }

    override fun iterator(): Iterator<Any?> {
        ensureLoaded()
        return items.iterator()
    }

    override fun lastIndexOf(element: Any?): Int {
        if (element == null) return -1
        ensureLoaded()
        return items.lastIndexOf(element)
    }

    override fun listIterator(): ListIterator<Any?> {
        ensureLoaded()
        return items.listIterator()
    }

    override fun listIterator(index: Int): ListIterator<Any?> {
        ensureLoaded()
        return items.listIterator(index)
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<Any?> {
        ensureLoaded()
        return items.subList(fromIndex, toIndex)
    }

    /**
     * Gives the shared LazyJsonMap.EMPTY when the item is not an object, such as a number or a
     * string, so reads can be chained without null checks; an index out of range still throws from
     * items.
     */
    fun getObject(index: Int): LazyJsonMap {
        ensureLoaded()
        val value = get(index)
        return if (value is LazyJsonMap) value else LazyJsonMap.EMPTY
    }

    /** getObject under the name the background list (BackgroundListCallback) calls it by. */
    fun getMap(index: Int): LazyJsonMap = getObject(index)

    companion object {
        // Shared empty list that LazyJsonMap.getArray returns when a key is missing or holds no
        // array.
        val EMPTY = LazyJsonList(JSONArray())
    }
}
