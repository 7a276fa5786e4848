package encoding

/** Writes data of some type to a file (Glide's Encoder). */
typealias Encoder = com.bumptech.glide.load.Encoder<*>
