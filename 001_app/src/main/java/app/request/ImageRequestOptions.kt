package app.request

/** Glide's request options. */
typealias ImageRequestOptions = com.bumptech.glide.request.RequestOptions
