/*
 * Runs GameRatingDialog.openNextChallenge for the level when invoked; both modes do the same, and
 * mode only tells the instances apart.
 */
package app.reward

class ContinueClickAction(private val fragment: GameRatingDialog, private val level: Int, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                GameRatingDialog.openNextChallenge(fragment, level)
            }
            else -> {
                GameRatingDialog.openNextChallenge(fragment, level)
            }
        }
    }
}
