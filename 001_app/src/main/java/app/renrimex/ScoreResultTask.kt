package app.renrimex

import android.os.Handler
import android.os.Looper
import app.reward.ScoreResultDialog
import app.ui2.BaseDialogFragment
import app.view.layout.SwitchRunnable

/**
 * The step after a score dialog's count-up: half a second later the result follows
 * (SwitchRunnable kind 5 for the classic ScoreResultDialogFragment, its map branch for
 * ScoreResultDialog), posted on the main thread as DelayedPostTask posts it.
 */
class ScoreResultTask(private val dialog: BaseDialogFragment, private val score: Int) {
    fun run() {
        val kind = if (dialog is ScoreResultDialog) 6 else 5
        Handler(Looper.getMainLooper()).postDelayed(SwitchRunnable(dialog, score, kind), 500L)
    }
}

/** ScoreResultTask under the name the map dialog's branch gives it (DelayedPostTask). */
typealias DelayedScoreTask = ScoreResultTask
