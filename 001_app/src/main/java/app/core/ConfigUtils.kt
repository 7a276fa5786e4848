package app.core

import app.clothes2.ClothesCallback

/** Config helpers. */
object ConfigUtils {
    /** One config entry: its key and value with the unit test that applies to it (HomeUiAction mode 26). */
    @JvmStatic
    fun createEntry(key: String, value: String, callback: ClothesCallback): Triple<String, String, ClothesCallback> =
        Triple(key, value, callback)
}
