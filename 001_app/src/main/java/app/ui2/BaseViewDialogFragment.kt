/*
 * Base for dialogs built on an AppCompat dialog with a fixed theme, whose layout comes from
 * getLayoutResId(). onCreateDialog stores the dialog it makes in themedDialog, onCreateView
 * inflates the layout and hands it to onViewInflated, and onDestroyView removes the handler's
 * pending work. showFragment adds the dialog at most once under getFragmentTag().
 */
package app.ui2

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.appcompat.app.AppCompatDialog as ThemedDialog
import androidx.appcompat.app.AppCompatDialogFragment as ThemedDialogFragment

abstract class BaseViewDialogFragment : ThemedDialogFragment() {

    /**
     * Set when the dialog is created in onCreateDialog; it stays null until then.
     */
    var themedDialog: ThemedDialog? = null

    abstract fun getLayoutResId(): Int

    abstract fun getFragmentTag(): String

    val handler = Handler(Looper.getMainLooper())

    /**
     * Starts true; onDetach tells the host only while it is false.
     */
    var notifyActivityOnDetach: Boolean = true

    open fun onViewInflated(view: View) {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme is fixed here; subclasses cannot change it without overriding this method.
        return ThemedDialog(requireContext(), 2131951929).also { themedDialog = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so container is not used and the root's own layout parameters
        // are not applied.
        val view = View.inflate(context, getLayoutResId(), null)
        onViewInflated(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending callbacks are removed with the view so delayed work does not run against a
        // destroyed view.
        handler.removeCallbacksAndMessages(null)
    }

    final override fun onDetach() {
        super.onDetach()
        if (!notifyActivityOnDetach) {
            activity?.let { act ->
                if (act is ComponentActivity2) {
                    act.onChildFragmentDetached(this)
                }
            }
        }
    }

    fun showFragment(fragmentManager: FragmentManager) {
        // A fragment already added under this tag, or this instance already added, makes the call
        // return without a transaction.
        val existingFragment = fragmentManager.findFragmentByTag(getFragmentTag())
        if (existingFragment != null && existingFragment.isAdded) {
            return
        }
        if (!isAdded) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(this, getFragmentTag())
            fragmentTransaction.commitAllowingStateLoss()
        }
    }
}
