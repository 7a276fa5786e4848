package app.avatar.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Base of the link reward dialog: a subclass names its layout, its theme and its page, and finds
 * its views in bindViews once the layout is inflated. The page name is the tag it is shown under.
 */
abstract class BaseRewardDialogFragment : DialogFragment() {

    abstract fun getPageName(): String

    abstract fun getLayoutId(): Int

    /** 0 keeps the default dialog theme. */
    open fun getThemeId(): Int = 0

    abstract fun bindViews(view: View)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getThemeId() != 0) setStyle(STYLE_NORMAL, getThemeId())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        bindViews(view)
        return view
    }

    fun show(manager: FragmentManager) = show(manager, getPageName())

    /** Closes the dialog even when the manager has already saved its state. */
    fun dismissSafely() = dismissAllowingStateLoss()
}
