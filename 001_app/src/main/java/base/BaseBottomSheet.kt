package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the merchandise bottom sheets (avatar list, photo frame, sticker, pay confirm): a
 * subclass names its layout and its tag, and finds its views in bindViews once the layout is
 * inflated.
 */
abstract class BaseBottomSheet : BottomSheetDialogFragment() {

    abstract fun getLayoutId(): Int

    /** The tag the sheet is shown under. */
    abstract fun getSheetName(): String

    abstract fun bindViews(root: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(getLayoutId(), container, false)
        bindViews(root)
        return root
    }

    fun show(manager: FragmentManager) = show(manager, getSheetName())

    /** Shows the sheet unless one with the same tag is already shown. */
    fun showFragment(manager: FragmentManager) {
        if (manager.findFragmentByTag(getSheetName()) == null) show(manager, getSheetName())
    }

    fun closeDialog() = dismissAllowingStateLoss()
}
