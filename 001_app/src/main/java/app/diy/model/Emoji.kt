/*
 * Describes an emoji entry by id, file, preview URL and emotion URL.
 */
package app.diy.model

data class Emoji(
    val id : Int,
    val file : String,
    val previewUrl : String, val emotionUrl:String
)
