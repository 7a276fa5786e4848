package storage

/** Reads and writes preference values addressed by (store name, key). */
interface KeyValueStore {
    fun storeValue(i: Int, vararg ss: String?)
    fun getLocalizedString(vararg ss: String?): String?
    fun compareValues(vararg ss: String?): Int
}
