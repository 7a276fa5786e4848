package registry

import encoding.Encoder

/** An encoder registered for a data class (Glide's EncoderRegistry entry). */
class EncoderEntry(@JvmField val dataClass: Class<*>, @JvmField val encoder: Encoder)
