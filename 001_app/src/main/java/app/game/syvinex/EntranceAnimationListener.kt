/*
 * Reacts to the end of entrance-screen animations, and mode chooses what follows. Mode 0 hides the
 * emoji view and shows the preload-failed dialog, and mode 1 hides the status view and shows that
 * dialog unless the user backed out. Mode 2 opens the map screen and finishes this activity. Other
 * modes hide the status view and open the game screen. The start, cancel and repeat callbacks are
 * empty.
 */
package app.game.syvinex

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.view.View
import app.renrimex.GamePreloadFailedDialog
import com.safedk.android.utils.Logger
import mobi.elmerio.selvolix.game.RenriMexActivity
import mobi.elmerio.selvolix.game.RenriMexEntranceActivity
import mobi.elmerio.selvolix.game.map.RenriMexMapActivity

class EntranceAnimationListener(
    private val activity: RenriMexEntranceActivity,
    private val mode: Int
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        when (mode) {
            0 -> {
                activity.getBinding().emojiView.root.visibility = View.GONE
                val dialog = GamePreloadFailedDialog()
                dialog.showDialogFragment(activity.supportFragmentManager)
            }

            1 -> {
                activity.getBinding().statusView.root.visibility = View.GONE
                activity.getBinding().statusView.startImage.visibility = View.GONE
                // backPressed is set by EntranceClickAction's back branch, so a loading screen the
                // user dismissed does not pop up a dialog afterwards.
                if (!activity.backPressed) {
                    val dialog = GamePreloadFailedDialog()
                    dialog.showDialogFragment(activity.supportFragmentManager)
                }
            }

            2 -> {
                // Nothing opens once the user has backed out of the loading screen.
                if (!activity.backPressed) startActivityWithLog(
                    activity,
                    Intent(
                        activity,
                        RenriMexMapActivity::class.java
                    )
                )
                // finish runs even when backPressed is true, so in mode 2 the entrance activity
                // closes whether or not the map opens.
                activity.finish()
            }

            else -> {
                activity.getBinding().statusView.root.visibility = View.GONE
                // Unlike mode 1, this branch leaves startImage alone, and the activity stays open
                // after launching the game screen.
                if (!activity.backPressed) startActivityWithLog(activity, Intent(activity, RenriMexActivity::class.java))
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    companion object {
        // Logs the call before starting the activity; a null intent is ignored.
        @JvmStatic
        fun startActivityWithLog(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
