/*
 * Describes a sticker by its id, its thumb string and its URL.
 */
package app.diy.model

data class Sticker(
    val id : Int,
    val thumb : String,
    val url : String
)
