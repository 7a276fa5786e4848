package app.avatar3

/**
 * How an avatar image is rendered and kept: the canvas size and scale, what the renderer draws
 * (crop to content, white fill, shoe shadow, padding, face mask, transparent skin), the emotion
 * to combine with a pose, and where the result is saved (outputPath) or fetched from
 * (remoteUrl). cancelled is set when the request that owns these options is dropped.
 */
class ImageOptions {
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0
    @JvmField var scale: Float = 1f
    @JvmField var cropToContent: Boolean = false
    @JvmField var fillWhite: Boolean = false
    @JvmField var showShoeShadow: Boolean = false
    @JvmField var addPadding: Boolean = false
    @JvmField var paddingRatio: Float = 0f
    @JvmField var maskFace: Boolean = false
    @JvmField var isTransparentSkin: Boolean = false
    @JvmField var fitCenter: Boolean = false
    @JvmField var highQuality: Boolean = false
    @JvmField var renderEnabled: Boolean = false
    @JvmField var saveEnabled: Boolean = false
    @JvmField var outputPath: String? = null
    @JvmField var remoteUrl: String? = null
    @JvmField var isEmotionEmpty: Boolean = false
    @JvmField var is4DEmoji: Boolean = false
    @JvmField var emotionSource: Any? = null
    @Volatile @JvmField var cancelled: Boolean = false

    /** Sets the scale the avatar is drawn at and the canvas size in pixels. */
    fun configure(scale: Float, width: Int, height: Int) {
        this.scale = scale
        this.width = width
        this.height = height
    }

    /** The canvas width in pixels, as the renderer reads it. */
    val canvasWidth: Int get() = width

    /** The zoom scale a render uses. */
    val aspectRatio: Float get() = scale

    /** The canvas height in pixels, as the renderer reads it. */
    val canvasHeight: Int get() = height

    /** configure under the name the billing sheets use: scale first, then the canvas size. */
    fun setDimensions(scale: Float, width: Int, height: Int) = configure(scale, width, height)

    /** configure under the name BitmapRenderJob uses. */
    fun setSize(scale: Float, width: Int, height: Int) = configure(scale, width, height)

    /** Whether the rendered avatar is cropped to its drawn content. */
    fun setCropEnabled(enabled: Boolean) {
        cropToContent = enabled
    }

    /** The names the unlock and rate dialogs use: keep the rendered file, and where. */
    var cacheEnabled: Boolean
        get() = saveEnabled
        set(value) { saveEnabled = value }
    var imagePath: String?
        get() = outputPath
        set(value) { outputPath = value }
}
