/*
 * Bundles the colour list and font list offered for text.
 */
package app.diy.model

data class Text(
    val colorList : List<Color2>,
    val fontList :  List<Font>
)
