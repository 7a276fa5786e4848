package app.dispatch2

import java.io.File

/**
 * A disk cache whose entries hold valueCount files each; an entry is edited through a ComponentHost
 * built from (cache, entry), which writes the entry's dirty files and completes the edit here.
 */
class ClothesCache(val directory: File, val valueCount: Int) {

    companion object {
        /**
         * Ends an edit: on success each written dirty file replaces the clean one and the entry
         * becomes readable; otherwise the dirty files are deleted. The entry is free to edit again.
         */
        fun completeEdit(cache: ClothesCache, editor: ComponentHost, success: Boolean) {
            synchronized(cache) {
                val entry = editor.components as CacheEntry
                check(entry.currentEditor === editor)
                for (i in 0 until cache.valueCount) {
                    val dirty = entry.dirtyFiles[i]
                    if (success && dirty.exists()) {
                        val clean = entry.cleanFiles[i]
                        clean.delete()
                        dirty.renameTo(clean)
                    } else {
                        dirty.delete()
                    }
                }
                entry.currentEditor = null
                if (success) entry.readable = true
            }
        }
    }
}

/** One key's files in a ClothesCache: key.i when committed, key.i.tmp while being written. */
class CacheEntry(val key: String, cache: ClothesCache) {
    var readable: Boolean = false
    var currentEditor: ComponentHost? = null
    val cleanFiles: Array<File> = Array(cache.valueCount) { File(cache.directory, "$key.$it") }
    val dirtyFiles: Array<File> = Array(cache.valueCount) { File(cache.directory, "$key.$it.tmp") }
}
