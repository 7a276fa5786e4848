package minedex

/**
 * Background entry with an id and its color kept as a string.
 */
data class Background(val id: Int, val color: String) {
    /** 1 for a plain colour ("#RRGGBB"), 0 for a background picture loaded from its image. */
    val type: Int get() = if (color.startsWith("#")) 1 else 0
}
