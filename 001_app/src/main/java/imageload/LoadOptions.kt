package imageload

/** Glide's request options. */
typealias LoadOptions = com.bumptech.glide.request.RequestOptions
