package shared.modules.main.feature.picplus

import android.app.Activity
import android.view.View

/** The guide's back button: closes the guide, returning to the editor below it. */
class BackToEditorClickListener(val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
