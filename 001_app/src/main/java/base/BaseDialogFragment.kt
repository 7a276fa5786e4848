package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Base of the merchandise dialogs (custom T-shirt, goods, pay result): a subclass names its layout,
 * its theme and its tag, and finds its views in initViews once the layout is inflated.
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun getLayoutId(): Int

    /** The tag the dialog is shown under. */
    abstract fun getTitle(): String

    /** 0 keeps the default dialog theme. */
    open fun getThemeId(): Int = 0

    abstract fun initViews(view: View)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getThemeId() != 0) setStyle(STYLE_NORMAL, getThemeId())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        initViews(view)
        return view
    }

    fun show(manager: FragmentManager) = show(manager, getTitle())

    fun closeDialog() = dismissAllowingStateLoss()

    /** Shows the dialog unless the manager has already saved its state. */
    fun showSafely(manager: FragmentManager) {
        if (!manager.isStateSaved) show(manager, getTitle())
    }
}
