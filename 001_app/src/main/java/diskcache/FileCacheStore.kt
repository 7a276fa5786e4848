package diskcache

import cachewriter.EntryWriter
import java.io.File

/** A disk cache key (Glide's Key). */
typealias EntryKey = com.bumptech.glide.load.Key

/** A disk cache: the file stored under a key, and writing an entry under a key. */
interface FileCacheStore {
    fun getFile(key: EntryKey): File?
    fun prepareEntry(key: EntryKey, writer: EntryWriter)
}
