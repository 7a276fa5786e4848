package encoder

import java.io.File

/** Glide's encode options. */
typealias EncodeOptions = com.bumptech.glide.load.Options

/** Writes a decoded resource's data to a file (Glide's Encoder). */
interface ImageDecoder2 {
    fun writeStream(o: Any, file: File, options: EncodeOptions): Boolean
}
