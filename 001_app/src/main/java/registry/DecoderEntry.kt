package registry

import com.bumptech.glide.load.ResourceDecoder

/** A decoder registered for a data class and the resource class it yields (Glide's decoder registry entry). */
class DecoderEntry(
    @JvmField val dataClass: Class<*>,
    @JvmField val resourceClass: Class<*>,
    @JvmField val decoder: ResourceDecoder<*, *>,
)
