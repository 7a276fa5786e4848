package app.photo.ui

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import app.coin.CoinRewardDialog
import app.coin2.InsufficientCoinDialog
import app.mainpage.AdGate
import app.taskcenter.DialogActionLambda
import app.taskcenter.DoubleRewardDialog
import app.ui2.BaseDialogFragment
import socialmedia.InstagramClickAction
import socialmedia.SocialMediaDialog

/**
 * The dialog that a dialog fragment's onCreateDialog returns; kind names the fragment, and the
 * back key does what that fragment's close button does. Kinds 8 and 10 are not cancellable, so
 * back does nothing there.
 */
class DialogBuilder(val owner: DialogFragment, context: Context, theme: Int, val kind: Int) :
    AppCompatDialog(context, theme) {

    override fun onBackPressed() {
        when (kind) {
            0 -> ActionLambda(owner as StickerShareDialog, 2).invoke()
            2 -> {
                (owner as CoinRewardDialog).releaseAd()
                owner.dismissAllowingStateLoss()
            }
            4 -> InstagramClickAction(owner as SocialMediaDialog, 0).invoke()
            5 -> {
                (owner as InsufficientCoinDialog).releaseAd()
                owner.dismissAllowingStateLoss()
            }
            6 -> DialogActionLambda(owner as DoubleRewardDialog, 2).invoke()
            7 -> {
                val fragment = owner as BaseDialogFragment
                if (fragment.allowsBackDismiss()) {
                    fragment.dismissWithoutState()
                    fragment.onPostDismiss()
                }
            }
            8, 10 -> {}
            9 -> {
                // Leaving by back counts as an ignore, like the close button.
                AdGate.recordIgnore()
                owner.dismissAllowingStateLoss()
            }
            else -> owner.dismissAllowingStateLoss()
        }
    }
}
