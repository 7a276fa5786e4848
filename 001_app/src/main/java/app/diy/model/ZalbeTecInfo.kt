/*
 * Gathers the pose, emoji, background and sticker lists and the text options into one record.
 */
package app.diy.model

data class ZalbeTecInfo(
    val poseList : List<Pose>,
    val emojiList : List<Emoji>,
    val backgroundList : List<Background>,
    val text : Text,
    val stickerList : List<Sticker>
)
