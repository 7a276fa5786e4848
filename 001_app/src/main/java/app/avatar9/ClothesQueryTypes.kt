package app.avatar9

import com.airbnb.lottie.animation.keyframe.KeyframesWrapperAccess
import com.airbnb.lottie.value.Keyframe
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.cache.SafeKeyAccess
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.resource.bitmap.MediaInitializerAccess
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.util.pool.FactoryPools
import java.io.File
import java.nio.ByteBuffer
import java.security.MessageDigest

// The library types ClothesQueryHelper's merged roles implement, over untyped values: Glide's pool
// factory, model loader factory, GIF encoder and video initializer, Lottie's keyframes wrapper.

typealias PoolFactory = FactoryPools.Factory<Any>
typealias LottieKeyframe = Keyframe<Any>
typealias LottieKeyframes = KeyframesWrapperAccess<Any>
typealias GlideModelLoader = ModelLoader<Any, Any>
typealias GlideResource = Resource<*>
typealias VideoInitializer = MediaInitializerAccess<Any>

/** Glide's model loader factory; the app's copy has nothing to release on teardown. */
interface ModelLoaderFactoryAccess : ModelLoaderFactory<Any, Any> {
    override fun teardown() {}
}

/**
 * Glide's GIF encoder: writes the data to a file; encodeMode is its encode strategy as the
 * shrinker numbered it (ordinal + 1: 1 is SOURCE).
 */
interface GifEncoderAccess : Encoder<Any> {
    fun encodeMode(options: Options): Int
}

/** The app's remote config values by path, and their override (ClothesQueryHelper's config roles). */
interface ConfigWriter {
    fun putInt(value: Int, vararg path: String)
}

interface ConfigValues {
    fun getString(vararg path: String): String?

    fun getInt(vararg path: String): Int
}

/** A role of the merged class with no members of its own. */
interface KeyframeSourceRole

/** Writes a buffer to a file (Glide's ByteBufferUtil.toFile). */
object GifBufferFiles {
    @JvmStatic
    fun write(buffer: ByteBuffer, file: File) = ByteBufferUtil.toFile(buffer, file)
}

/** SafeKeyGenerator's pooled digest holder. */
fun DigestContainer(digest: MessageDigest): Any = SafeKeyAccess.digestContainer(digest)

/** A new pooled locked resource (Glide's LockedResource pool factory). */
fun PoolEntry(): Any = com.bumptech.glide.load.engine.LockedResourceAccess.create()

/**
 * A GIF drawable's state, frame loader and decoder are private to Glide; seen from here they all
 * come down to the decoder's data, which the drawable hands out as its buffer.
 */
class GifDataView(private val drawable: com.bumptech.glide.load.resource.gif.GifDrawable) {
    val frameLoader: GifDataView get() = this
    val gifDecoder: GifDataView get() = this
    fun getData(): ByteBuffer = drawable.buffer
}
