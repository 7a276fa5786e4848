package decode

/** The buffered stream Glide decodes from, which can rewind to its mark. */
typealias BufferedStream = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
