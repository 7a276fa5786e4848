/*
 * Ends the filter screen in one of three ways, chosen by kind. Kind 0 returns the chosen group and
 * filter name as an OK result, kind 2 shows an exit dialog, and kind 1 or any other kind finishes
 * with a cancelled result.
 */
package photoeditor.filter

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.sticker.ui.StickerPageController
import app.exitdialog.ExitPopDialog
internal class FilterResultHandler(
    private val owner: StickerPageController,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // These casts throw unless result is a pair of two strings, with the group first
                // and the name second.
                val pair = result as Pair<*, *>
                val group = pair.first as String
                val name = pair.second as String
                val activity = owner.owner as AppCompatActivity
                // The two extras carry the choice back to whichever screen started this activity.
                val intent = android.content.Intent()
                intent.putExtra("KEY_FILTER_GROUP", group)
                intent.putExtra("KEY_FILTER_NAME", name)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            1 -> {
                val activity = owner.owner as AppCompatActivity
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            2 -> {
                val dialog = ExitPopDialog()
                val activity = owner.owner as AppCompatActivity
                dialog.show(activity.supportFragmentManager, "ExitPopDialog")
            }
            else -> {
                val activity = owner.owner as AppCompatActivity
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
        }
    }
}
