package app.transform

/** Glide's rounded-corner crop (radius in pixels). */
typealias RoundedCornersTransform = com.bumptech.glide.load.resource.bitmap.RoundedCorners
