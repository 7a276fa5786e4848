package app.dispatch5

import androidx.lifecycle.ViewModelProvider
import mobi.elmerio.selvolix.photoeditor.photoshare.WorkEditShareActivity

/**
 * Modes 0 and 1 save the work, any other mode supplies the PhotoShareViewModel scoped to the
 * activity.
 */
class ShareLazyInitializer(private val activity: WorkEditShareActivity, private val mode: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (mode) {
            0, 1 -> {
                // After the first save, hasSaved is true and is passed on later saves;
                // saveDisabled skips saving entirely.
                if (!activity.workState.saveDisabled) {
                    activity.getWorkViewModel().save(activity.getWorkInfo(), activity.workState.hasSaved)
                    activity.workState.hasSaved = true
                }
                Unit
            }
            else -> ViewModelProvider(activity).get(PhotoShareViewModel::class.java)
        }
    }

}
