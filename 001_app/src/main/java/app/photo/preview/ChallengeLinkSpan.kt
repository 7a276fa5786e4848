/*
 * Makes a run of text open ChallengeTopicActivity for one competition, passing its id and a
 * "profile" origin, after playing the click sound. A static helper logs a fixed message and then
 * starts the intent, returning quietly when the intent is null.
 */
package app.photo.preview

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.safedk.android.utils.Logger

import mobi.elmerio.selvolix.pk.challenge.ChallengeTopicActivity
import mobi.elmerio.selvolix.pk.profile.WorkDetailActivity

class ChallengeLinkSpan(val activity: WorkDetailActivity, val competitionId: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        app.mainpage.AppSound.playClick()
        startActivityLogged(
            activity,
            Intent(activity, ChallengeTopicActivity::class.java).apply {
                putExtra("competition_id", competitionId)
                putExtra("from", "profile")
            }
        )
    }

    /**
     * super is not called, so neither the underline nor the default link color is applied, and the
     * text keeps the colors set by other spans.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }

    companion object {
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
