package app.minedex

import android.content.Intent
import android.os.Bundle
import app.clothes2.ClothesSelectionState
import app.coin.ThemedDialog
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.avatarshare.MineDexActivity

/**
 * Dismisses the dialog and opens the avatar editor for avatarData's avatar, with the result
 * returned through secondaryResultLauncher. Mode 0 sends is_face true and any other mode sends
 * false; the other extras are the same.
 */
class CreateAvatarAction(
    private val dialog: ThemedDialog,
    private val avatarData: ClothesSelectionState,
    private val activity: MineDexActivity,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                dialog.dismiss()
                val args = Bundle()
                args.putBoolean("is_face", true)
                args.putString("UUID", avatarData.avatarName)
                args.putBoolean("is_require_result", true)
                args.putBoolean("is_set_selected_avatar", false)
                val intent = Intent(activity, CreateAvatarActivity::class.java)
                intent.putExtras(args)
                activity.secondaryResultLauncher.launch(intent)
            }
            else -> {
                dialog.dismiss()
                val args = Bundle()
                args.putBoolean("is_face", false)
                args.putString("UUID", avatarData.avatarName)
                args.putBoolean("is_require_result", true)
                args.putBoolean("is_set_selected_avatar", false)
                val intent = Intent(activity, CreateAvatarActivity::class.java)
                intent.putExtras(args)
                activity.secondaryResultLauncher.launch(intent)
            }
        }
    }

}
