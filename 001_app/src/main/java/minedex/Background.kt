package minedex

/**
 * Background entry with an id and its color kept as a string.
 */
data class Background(val id: Int, val color: String)
