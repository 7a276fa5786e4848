package app.cachekey

/** Glide's request options: a RequestOptionsFactory builds a fresh one per request. */
typealias CacheSignature = com.bumptech.glide.request.RequestOptions
