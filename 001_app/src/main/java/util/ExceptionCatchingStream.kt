package util

/** A stream that keeps the IOException its reads hit, for rethrowing after decoding. */
typealias ExceptionCatchingStream = com.bumptech.glide.util.ExceptionPassthroughInputStream
