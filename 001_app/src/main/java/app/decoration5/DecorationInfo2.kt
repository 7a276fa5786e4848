/*
 * Groups item lists by slot: wall, floor, top-right and bottom-left.
 */
package app.decoration5

data class DecorationInfo2(
    val wallList: List<Any>,
    val floorList: List<Any>,
    val topRightList: List<Any>,
    val bottomLeftList: List<Any>
)
