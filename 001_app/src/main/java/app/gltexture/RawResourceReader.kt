/*
 * Reads a raw resource as UTF-8 text and memoizes it per resource id in a SparseArray. A cache hit
 * returns the stored string. An IOException returns null and caches nothing, so the next call
 * tries again.
 */
package app.gltexture

import android.util.SparseArray
import app.utils.TextFilterUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object RawResourceReader {
    val cache = SparseArray<String>()

    fun loadRawText(resId: Int): String? {
        var text = cache.get(resId)

        if (text != null) {
            return text
        }
        return try {
            text = TextFilterUtils.application!!.resources.openRawResource(resId)
                .use {
                    BufferedReader(
                        InputStreamReader(it, Charsets.UTF_8),
                        8192
                    )
                        .use {
                            it.readText()
                        }
                }
            cache.put(resId, text)
            text
        } catch (e: IOException) {
            null
        }

    }
}
