/*
 * Base dialog fragment that keeps the app's language applied and clears its pending work when its
 * view is torn down. Subclasses post delayed work through handler and add subscriptions to
 * disposables, and onDestroyView cancels both. It can show or hide the host activity's progress
 * dialog, and when it detaches it can tell a ComponentActivity2 host, depending on
 * shouldNotifyActivity().
 */
package app.ui2

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.language.LanguageSettings
import io.reactivex.disposables.CompositeDisposable

open class BaseBottomDialog : DialogFragment() {

    /**
     * Read only through shouldNotifyActivity(); it starts false.
     */
    var notifyActivityOnDetach: Boolean = false
    /**
     * Main-thread handler whose pending callbacks and messages are all removed in onDestroyView.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * Cleared in onDestroyView, together with the handler's pending callbacks.
     */
    @JvmField val disposables = CompositeDisposable()

    companion object {
        // Shows the host's progress dialog with true as the auto-dismiss argument; it does nothing
        // when the fragment has no host or the host is not a ComponentActivity2.
        @JvmStatic
        fun showActivityProgress(fragment: BaseBottomDialog) {
            val act = fragment.activity
            if (act is ComponentActivity2) {
                act.showProgressDialog(true)
            }
        }
    }

    fun dismissActivityProgress() {
        val act = activity
        if (act is ComponentActivity2) {
            act.dismissLoadingDialog()
        }
    }

    open fun shouldNotifyActivity(): Boolean {
        return notifyActivityOnDetach
    }

    /**
     * The language is applied again after a configuration change.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LanguageSettings.applyTo(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguageSettings.applyTo(requireContext())
    }

    /**
     * Adds this dialog under customTag unless a fragment already added under that tag exists, or
     * this instance is already added, so repeated calls show one copy.
     */
    fun showFragment(fragmentManager: FragmentManager, customTag: String?) {
        val existingFragment = fragmentManager.findFragmentByTag(customTag)
        if (existingFragment != null && existingFragment.isAdded) {
            return
        }
        if (!isAdded) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(this, customTag)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the current subscriptions but leaves the container usable for
        // subscriptions made by a later view.
        if (disposables.size() > 0) {
            disposables.clear()
        }
        handler.removeCallbacksAndMessages(null)
    }

    final override fun onDetach() {
        super.onDetach()
        // The host is told about the detach only while shouldNotifyActivity() returns false, which
        // is the default.
        if (!shouldNotifyActivity()) {
            val act = activity
            if (act is ComponentActivity2) {
                act.onChildFragmentDetached(this)
            }
        }
    }
}
