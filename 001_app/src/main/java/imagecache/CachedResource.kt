package imagecache

/** A resource an active engine resource wraps (Glide's Resource, of any type). */
typealias CachedResource = com.bumptech.glide.load.engine.Resource<*>
