/*
 * Runs a SocialMediaDialog button click. Mode 0 only closes the dialog. Any other mode logs the
 * follow event and opens dialog.instagramUrl, in the Instagram app when ClothesHelper says that
 * package can handle the VIEW intent and through ScreenUtils.openUrl otherwise, then closes.
 */
package socialmedia

import app.dispatch3.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.avatar4.ScreenUtils
import app.core.ClothesHelper
import com.safedk.android.utils.Logger
import kotlin.jvm.internal.Lambda

class InstagramClickAction(private val dialog: SocialMediaDialog, private val mode: Int) :
    Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (mode) {
            0 -> dialog.dismissAllowingStateLoss()

            else -> {
                AnalyticsLogger.logEvent(dialog.followEvent)

                val ctx = dialog.requireContext()
                val url = dialog.instagramUrl
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

                // Pinning the package sends the link to the app instead of a chooser or browser,
                // but only after the handler check passes.
                if (ClothesHelper.canHandleIntent(ctx, "com.instagram.android", intent)) {
                    intent.setPackage("com.instagram.android")

                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(ctx, intent)
                } else {
                    ScreenUtils.openUrl(ctx, url)
                }

                dialog.dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context?, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context!!.startActivity(intent)
        }
    }
}
