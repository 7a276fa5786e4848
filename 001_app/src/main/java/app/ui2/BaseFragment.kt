/*
 * Base page fragment that keeps the app's language applied, records an analytics event when it is
 * created and destroyed, and always tells a ComponentActivity2 host when it detaches. Its
 * main-thread handler is cleared in onDestroy, so posted work lives as long as the fragment, not
 * only its view.
 */
package app.ui2

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import app.avatar4.ScreenUtils
import app.language.LanguageSettings
import app.popup.PopupUtils

abstract class BaseFragment : Fragment() {

    /**
     * Pending callbacks are removed in onDestroy, not when the view is destroyed.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())

    /** The page's name in events and logs; a page names itself, the class name otherwise. */
    open fun getPageName(): String = javaClass.simpleName

    fun showParentProgress() {
        val act = activity
        if (act is ComponentActivity2) {
            // Shows the host's progress dialog with auto-dismiss set to false; hosts other than
            // ComponentActivity2 are ignored.
            act.showProgress()
        }
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LanguageSettings.applyTo(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguageSettings.applyTo(requireContext())
        
        // The event carries the fragment's runtime class name, so each subclass is logged under
        // its own name.
        mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent("Dev_Fragment_OnCreate", "Type", this::class.java.simpleName)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        
        mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent("Dev_Fragment_OnDestroy", "Type", this::class.java.simpleName)
    }

    /**
     * Unlike the dialog bases, this notifies the host on every detach.
     */
    final override fun onDetach() {
        super.onDetach()
        val act = activity
        if (act is ComponentActivity2) {
            act.onChildFragmentDetached(this)
        }
    }

    fun showIfNeeded() {
        val act = activity
        // The default tip is shown only while attached to an activity and when
        // ScreenUtils.shouldSkipPopup() is false.
        if (act != null && !ScreenUtils.shouldSkipPopup()) {
            PopupUtils.showDefaultTip(act)
        }
    }
}
