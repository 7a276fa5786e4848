package app.minedex

import android.content.Intent
import app.clothes2.ClothesSelectionState
import app.coin.ThemedDialog
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.avatarshare.MineDexActivity

/**
 * The two taps of the pose screen's avatar dialog (MineDexCallback.onError), by kind: 0 opens the
 * avatar editor for a result (the screen reloads the edited avatar by the returned UUID),
 * 1 makes the avatar the one the pose screen shows. Both close the dialog first.
 */
class AvatarGridAdapter(
    private val dialog: ThemedDialog,
    private val avatar: ClothesSelectionState,
    private val activity: MineDexActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        when (kind) {
            0 -> activity.secondaryResultLauncher.launch(
                Intent(activity, CreateAvatarActivity::class.java).putExtra("is_require_result", true)
            )
            else -> activity.getPoseViewModel().avatarInfo.value = avatar
        }
    }
}
