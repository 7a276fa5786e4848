/*
 * Holds a background entry's id, preview URL and full-image URL.
 */
package app.diy.model

data class Background(
    val id : Int,
    val previewUrl : String,
    val url : String
)
