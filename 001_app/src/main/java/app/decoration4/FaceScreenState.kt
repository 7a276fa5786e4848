package app.decoration4

import androidx.appcompat.app.AppCompatActivity
import app.core.AppUtils
import app.databinding.PagerBinding
import app.decoration3.BackgroundViewModel
import android.content.res.Resources

/**
 * State of the decoration screen in its decoration-opt layout: EditorBinder hands it the activity,
 * the page binding and the view model before any observer or click action reads them.
 */
class FaceScreenState(val kind: Int) {
    /** The avatar-background holder EditorBinder builds with no kind. */
    constructor() : this(0)

    lateinit var activity: AppCompatActivity
    lateinit var binding: PagerBinding
    lateinit var viewModel: BackgroundViewModel

    /** The coin-center actions' names for the view model and the activity. */
    val coinView get() = viewModel
    val host get() = activity

    companion object {
        /**
         * Density is read once on first use and shared by all instances.
         */
        val scale = AppUtils.createSynchronizedLazy { Resources.getSystem().displayMetrics.density }
    }
}

/** EditorBinder's name for the face screen's background holder: the same state, activity, binding and model. */
typealias AvatarBackgroundBinder = FaceScreenState
