/*
 * Row data whose isClaim flag alone can change after creation.
 */
package app.briritro

data class BririTroItem(
    val uid: String,
    val title: String?,
    val type: String,
    val count: Any,
    var isClaim: Boolean,
    val roundTitle: String?,
    val clothesIcon: String
)
