/*
 * Identifies a font by its numeric id and its name.
 */
package app.diy.model

data class Font(
    val id : Int,
    val name : String
)
