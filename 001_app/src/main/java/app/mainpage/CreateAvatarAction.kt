/*
 * Runs when the style dialog is closed with a chosen position. Position 0 only dismisses the
 * dialog. Any other position starts CreateAvatarActivity for a result with request code 2, passing
 * the extras is_face=false, is_require_result=true and Source=0. The companion helper writes a
 * debug log, then starts the activity unless the intent is null.
 */
package app.mainpage

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.safedk.android.utils.Logger
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity

class CreateAvatarAction(styleDialogFragment: StyleDialogFragment, position: Int) :
    Function0<Unit> {
    private val dialogFragment = styleDialogFragment
    private val actionType: Int = position

    override fun invoke() {
        when (actionType) {
            // Position 0 launches nothing but still reaches the dismiss below.
            0 -> {}
            else -> {
                val bundle = Bundle().apply {
                    this.putBoolean("is_face", false)
                    this.putBoolean("is_require_result", true)
                    this.putInt("Source", 0)
                }
                dialogFragment.requireActivity().apply {
                    startActivityForResultSafely(
                        this,
                        Intent(this, CreateAvatarActivity::class.java).apply {
                            this.putExtras(bundle)
                        },
                        2
                    )
                }
            }
        }
        // The dismiss runs on both paths, after any launch has been started.
        dialogFragment.dismiss()
    }

    companion object {
        @JvmStatic
        fun startActivityForResultSafely(
            activity: ComponentActivity,
            intent: Intent?,
            requestCode: Int
        ) {
            // This debug line is written before the null check, so it is logged even when nothing
            // is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            // The result comes back through the activity's onActivityResult with request code 2.
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
