package app.avatar.source

/**
 * Which avatar picture a photo-editor sticker is built from: the emoji face or the posed body.
 */
enum class AvatarSource {
    EMOJI,
    POSE
}
