/*
 * Base for full-screen style dialogs that take their layout from getLayoutResId() and their tag
 * from getFragmentTag(). onCreate sets the theme, onCreateDialog builds a DialogBuilder with that
 * theme, and onCreateView makes the dialog non-cancelable, inflates the layout and passes the root
 * view to onViewReady. showDialog, show, showIn and showDialogFragment add the dialog at most once
 * under its tag, and dismissWithoutState clears manualPushEnabled before dismissing.
 */
package app.ui2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.photo.ui.DialogBuilder
import app.reward.GameRatingDialog

abstract class BaseDialogFragment : BaseBottomDialog() {

    /**
     * Starts true; only dismissWithoutState sets it to false.
     */
    var manualPushEnabled: Boolean = true

    abstract fun getLayoutResId(): Int

    abstract fun getFragmentTag(): String

    /**
     * Default theme, read by onCreate; subclasses override it to change the style.
     */
    open fun getThemeResId(): Int {
        return 2131951620
    }

    open fun dismissWithoutState() {
        manualPushEnabled = false
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle runs before super.onCreate so the theme is in place when onCreateDialog reads
        // theme.
        setStyle(STYLE_NORMAL, getThemeResId())
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogBuilder(
            this,
            requireActivity(),
            theme,
            7
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialog = this.dialog
        // The dialog cannot be closed by the back key or by a touch outside it; closing it is up
        // to the subclass.
        dialog?.setCancelable(false)
        
        val touchDialog = this.dialog
        touchDialog?.setCanceledOnTouchOutside(false)
        
        // The layout is inflated against container without attaching to it; the dialog attaches
        // the returned view.
        val rootView = inflater.inflate(getLayoutResId(), container, false)
        onViewReady(rootView)
        
        return rootView
    }

    open fun onViewReady(view: View) {}

    open fun onPostDismiss() {}

    /** Closes the dialog; one that shows ads overrides it to free them too (the video unlock page's close and unlock). */
    open fun releaseAd() = dismissWithoutState()

    open fun allowsBackDismiss(): Boolean {
        // False only for GameRatingDialog instances; every other dialog returns true.
        return this !is GameRatingDialog
    }

    /** The game screen's name for showDialogFragment. */
    fun showDialog(fragmentManager: FragmentManager) = showDialogFragment(fragmentManager)

    /** The coin and challenge screens' names for showDialogFragment. */
    fun show(fragmentManager: FragmentManager) = showDialogFragment(fragmentManager)

    /**
     * Another name for showDialogFragment.
     */
    fun showIn(fragmentManager: FragmentManager) = showDialogFragment(fragmentManager)

    fun showDialogFragment(fragmentManager: FragmentManager) {
        // The same tag is used for the lookup and for add, so a second dialog with an equal tag is
        // skipped while the first is still added.
        val existingFragment = fragmentManager.findFragmentByTag(getFragmentTag())
        if (existingFragment != null && existingFragment.isAdded) {
            return
        }
        if (!isAdded) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(this, getFragmentTag())
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state.
            fragmentTransaction.commitAllowingStateLoss()
        }
    }
}
