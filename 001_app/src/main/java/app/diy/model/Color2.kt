/*
 * Pairs an id with a colour string; toString labels it as Color.
 */
package app.diy.model

data class Color2(
    val id : Int,
    val color : String
) {
    override fun toString(): String = "Color(id=$id, color=$color)"
}
