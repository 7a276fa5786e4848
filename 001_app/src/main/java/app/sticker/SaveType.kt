package app.sticker

/**
 * The formats a sticker is saved and shared in: a still image, an animated GIF or a video.
 */
enum class SaveType {
    PNG,
    GIF,
    MP4
}
