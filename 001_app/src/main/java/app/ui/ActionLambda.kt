package app.ui

import android.graphics.Bitmap
import mobi.elmerio.selvolix.camera.multiface.FaceAvatarView

/**
 * A click action; kind 6 submits the rate alert's feedback form (the reasons picked in its list and
 * the typed text are reported, then the dialog closes), kind 8 retries a face's avatar from its
 * cropped photo, kind 7 takes the rate-gift dialog's gift (its grant and the rate alert, app.guide.ActionLambda kind 5).
 */
class ActionLambda(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            6 -> {
                val reasons = target as app.clothes.ui3.TextListAdapter
                val dialog = argument as app.ratealert.RateAlertDialog
                val picked = reasons.items.filterIndexed { i, _ -> reasons.selectedFlags[i] }.joinToString(",")
                app.dispatch3.AnalyticsLogger.logEvent("App_RateAlert_Feedback_Submit_Clicked", "Reason", picked, "Content", dialog.feedbackInput?.text?.toString())
                dialog.dismissAllowingStateLoss()
            }
            7 -> app.guide.ActionLambda(target!!, 5).invoke()
            8 -> (target as FaceAvatarView).uploadScan(argument as Bitmap)
        }
        return Unit
    }
}
