package util

/** Glide's argument checks. */
typealias Guards = com.bumptech.glide.util.Preconditions
