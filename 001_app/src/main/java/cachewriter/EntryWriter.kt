package cachewriter

/** Writes one disk cache entry into a file (Glide's DiskCache.Writer). */
typealias EntryWriter = com.bumptech.glide.load.engine.cache.DiskCache.Writer
