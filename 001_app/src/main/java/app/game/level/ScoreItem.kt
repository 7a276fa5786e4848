/*
 * Pairs a string key with an integer score value.
 */
package app.game.level

data class ScoreItem(val key: String, val value: Int) {

}
