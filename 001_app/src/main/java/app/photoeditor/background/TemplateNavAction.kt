package app.photoeditor.background

import android.content.Intent
import mobi.elmerio.selvolix.photoeditor.tools.PhotoTemplateActivity

/**
 * kind 0 opens the background picker with the current category; any other kind behaves like the
 * back button.
 */
class TemplateNavAction(private val activity: PhotoTemplateActivity, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val bundle = android.os.Bundle()
                bundle.putString("category", activity.category)
                val intent = Intent(activity, mobi.elmerio.selvolix.photoeditor.tools.PhotoBackgroundActivity::class.java).putExtras(bundle)
                // Goes through diyLauncher (the DIY entrance) so the picker's result comes back through that
                // launcher's callback.
                activity.diyLauncher.launch(intent)
            }
            else -> activity.onBackPressed()
        }
    }
}
