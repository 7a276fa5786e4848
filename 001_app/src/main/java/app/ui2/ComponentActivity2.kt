/*
 * Base activity that tracks its own destroyed and window-attached state, keeps the app's language
 * applied, and sets the view-tree owners before every content view is set. It owns one reusable
 * loading dialog that the base fragments and dialogs show and dismiss through it, and it receives
 * their onChildFragmentDetached calls. setupAds locks ads for VIP users; otherwise, on the first
 * call across the process, it fills AdManager's shared fields, picks the ad placements from an
 * experiment variant and starts AdsSdk. onDestroy dismisses the loading dialog, clears the handler
 * and logs an analytics event.
 */
package app.ui2

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.ads.AdManager
import app.ads.ConfiguredAdPlacements
import app.ads.StaticAdPlacements
import app.ads2.AdUnitProvider
import app.ads2.AdsSdk
import app.ads4.AdConfigProvider
import app.coin.price.CoinViewModel
import app.config.ConfigLoader
import app.core2.AppContext
import app.issue.IssueBridge
import app.language.LanguageSettings
import app.loading.LoadingDialog
import app.taskcenter.ui.TaskCenterAdListener
import app.util5.ResourceCheckUtils
import adutil.AdUtils
import app.core.AppHelper
import photo.ui.ActionLambda

abstract class ComponentActivity2 : AppCompatActivity() {

    /**
     * Kept so that repeated calls reuse one dialog; it goes back to null after
     * dismissLoadingDialog.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Returned by isDestroyed instead of the framework state; it is false after onCreate and
     * onResume and true from onDestroy on.
     */
    var destroyed = false
    /**
     * True after onCreate, onResume, onNewIntent and window attach; false after window detach and
     * in onDestroy.
     */
    var attached = false
    @JvmField val handler = Handler(Looper.getMainLooper())

    companion object {
        @JvmStatic
        val eventSink = ResourceCheckUtils(23)
    }

    final override fun isDestroyed(): Boolean {
        return destroyed
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        attached = true
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
    }

    /**
     * Called by the base fragments and dialogs from their onDetach.
     */
    open fun onChildFragmentDetached(fragment: Fragment) {
        // Hook called when a child fragment or dialog detaches
    }

    fun initViewTreeOwners() {
        // Each content-view method calls this first, so views put into the decor view can look up
        // this activity as their lifecycle, ViewModel store and saved-state owner.
        val decorView = window.decorView
        decorView.setViewTreeLifecycleOwner(this)
        decorView.setViewTreeViewModelStoreOwner(this)
        decorView.setViewTreeSavedStateRegistryOwner(this)
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LanguageSettings.applyTo(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Vector drawables from resources work on every API level.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // The language is applied before super.onCreate, and again on every configuration change.
        LanguageSettings.applyTo(this)
        
        super.onCreate(savedInstanceState)
        destroyed = false
        attached = true
        
        mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent("Dev_Activity_OnCreate", "Type", this::class.java.simpleName)
    }

    override fun onResume() {
        super.onResume()
        destroyed = false
        attached = true
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
        attached = false
        
        dismissLoadingDialog()
        handler.removeCallbacksAndMessages(null)
        
        mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent("Dev_Activity_OnDestroy", "Type", this::class.java.simpleName)
    }

    final override fun setContentView(layoutResID: Int) {
        initViewTreeOwners()
        super.setContentView(layoutResID)
    }

    override fun setContentView(@SuppressLint("UnknownNullness", "MissingNullability") view: View?) {
        initViewTreeOwners()
        super.setContentView(view)
    }

    final override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        initViewTreeOwners()
        super.setContentView(view, params)
    }

    final override fun addContentView(view: View?, params: ViewGroup.LayoutParams?) {
        initViewTreeOwners()
        super.addContentView(view, params)
    }

    fun showProgress() {
        showProgressDialog(false)
    }

    fun showProgressDialog(enableAutoDismiss: Boolean) {
        // A dialog already showing is left as is and keeps its earlier settings, so a second call
        // with a different enableAutoDismiss changes nothing.
        val dialog = loadingDialog ?: LoadingDialog(this)
        if (dialog.isShowing) {
            return
        }
        
        // Auto-dismiss is always switched on; the argument only reaches setCancelableDelay.
        dialog.setAutoDismissEnabled(true)
        dialog.setCancelableDelay(enableAutoDismiss)
        dialog.show()
        
        loadingDialog = dialog
    }

    fun dismissLoadingDialog() {
        loadingDialog?.let {
            // Dropping the reference makes the next showProgressDialog build a new dialog.
            it.dismiss()
            loadingDialog = null
        }
    }

    open fun onClick(view: View?) {
        // Hook for view click events
    }

    /**
     * The home has shown the avatar in use again (HomeEventTask 1, once its picture is loaded): the
     * progress shown while the avatar was switched (BaseFragment.showParentProgress) goes.
     */
    open fun refresh() {
        dismissLoadingDialog()
    }

    fun setupAds() {
        val vipViewModel = CoinViewModel.getInstance()
        // VIP users get ads locked and the method returns before any SDK setup, so a later call
        // after VIP ends can still initialize.
        if (vipViewModel.isVipActive) {
            AdManager.locked = true
            return
        }

        val adManager = AdManager.instance
        AdManager.locked = false
        
        // The current live value, or null if none has been set yet.
        AdManager.suspendedState = CoinViewModel.getInstance().hasDiamondsLive.value as Boolean?

        var variant = "C"
        // The variant stays "C" unless IssueBridge is enabled, in which case it is read from the
        // issue config with "C" passed in as the third argument.
        if (IssueBridge.enabled) {
            AppHelper.ivtTestFetched = true
            variant = IssueBridge.getStringFromIssue(
                "issue-84rt01sdh",
                "ivt_test_groups",
                "C"
            )
        }

        val userId = AppContext.storedUserId
        val activeAdView = TaskCenterAdListener()
        val subLockCleaner = TaskAdapter()
        
        // The check and the setting of active happen under the lock on the AdManager instance, so
        // only the first caller ever runs the setup below; later calls skip it while active or
        // initialized is true.
        synchronized(adManager) {
            if (!AdManager.active && !AdManager.initialized) {
                AdManager.active = true
                
                val originalAdInstance = AdsSdk.application
                AdsSdk.application = application
                
                AdManager.eventSink = eventSink
                AdManager.handler = handler
                AdManager.adListener = activeAdView
                
                val injectKey = variant
                AdManager.adConfig = injectKey
                
                AdManager.currentPlacementId = AdUtils.loadAdUserLevel(applicationContext, injectKey)
                
                // For example, variant "C" uses StaticAdPlacements with the base placement list,
                // while any other value such as "A" uses ConfiguredAdPlacements with that variant
                // and the extra lists; both read the RetryToPreloadInAdLib flag from the "Ads"
                // config map.
                val placements: AdUnitProvider = if (injectKey == "C") {
                    StaticAdPlacements(
                        AdConfigProvider.adPlacementList,
                        ConfigLoader.config
                            .getMap("Ads")
                            .getBoolean("RetryToPreloadInAdLib")
                    )
                } else {
                    ConfiguredAdPlacements(
                        injectKey,
                        applicationContext,
                        AdConfigProvider.adPlacementList,
                        AdConfigProvider._adPlacementListVicious,
                        AdConfigProvider._adPlacementListInferior,
                        AdConfigProvider._adPlacementListVicious,
                        ConfigLoader.config
                            .getMap("Ads")
                            .getBoolean("RetryToPreloadInAdLib")
                    )
                }

                // The SDK is started with this activity, the placements chosen above and a
                // callback built from the variant, the stored user id and the TaskAdapter.
                AdsSdk.initialize(
                    this,
                    placements,
                    ActionLambda(this, injectKey, userId, subLockCleaner, 3)
                )
            }
        }
    }
}
