/*
 * Runs a map action when invoked: mode 0 resumes the map, and every other mode, including modes 1
 * to 3 from the guide views, finishes the map guide.
 */
package app.reward

import mobi.elmerio.selvolix.game.map.RenriMexMapActivity

class GameMapAction(private val activity: RenriMexMapActivity, private val mode: Int) : () -> Unit {

    override fun invoke() {
        val activity = activity
        when (mode) {
            0 -> {
                activity.resumeMap()
            }
            1 -> {
                RenriMexMapActivity.finishMapGuide(activity)
            }
            2 -> {
                RenriMexMapActivity.finishMapGuide(activity)
            }
            else -> {
                RenriMexMapActivity.finishMapGuide(activity)
            }
        }
    }
}
