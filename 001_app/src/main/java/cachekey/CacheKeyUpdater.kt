package cachekey

// Glide's option cache-key updater (the long-valued options digest their value)
typealias CacheKeyUpdater = com.bumptech.glide.load.Option.CacheKeyUpdater<Any?>
