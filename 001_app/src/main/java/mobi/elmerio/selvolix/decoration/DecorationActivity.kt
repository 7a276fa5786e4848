/*
 * Runs the background-editing screen on a lazily created BackgroundViewModel. onCreate picks an
 * EditorBinder variant by test membership, applies its theme before super.onCreate and builds the
 * views after it. It then observes addedItemsLoader and logs show events. Leaving the screen
 * either asks through a save dialog or finishes with a cancelled result. The dialog's onShow saves
 * and its onHide finishes.
 */
package mobi.elmerio.selvolix.decoration

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.adbanner.EventHandler
import app.adbanner.FunctionObserver
import app.core.TestSolutionUtils
import app.decoration3.BackgroundViewModel
import app.decoration3.DefaultViewModelFactoryProvider
import ui.dialog.DialogListener
import ui.dialog.InfoDialogFragment
import app.editor.EditorBinder
import app.experiments.ExperimentToggleTask
import app.issue.IssueBridge
import app.shoppingcart.ActivityStateSupplier
import app.ui2.ImmersiveActivity
import app.avatar.util.AbTestFlags
import app.utils.TextFilterUtils

class DecorationActivity : ImmersiveActivity(), DialogListener{
    val viewModel = ViewModelLazy(BackgroundViewModel::class,
        ActivityStateSupplier(this, 13) as () -> ViewModelStore, DefaultViewModelFactoryProvider(this), ActivityStateSupplier(this, 14) as () -> CreationExtras)
    lateinit var uiDelegate: EditorBinder

    /**
     * Handle the back button from user
     */
    fun handleExit() {
        // A count of 0 or 1 exits at once. From 2 on, the save dialog is added instead of
        // finishing.
        if (viewModel.value.changeTracker.count > 1) {
            val transaction = supportFragmentManager.beginTransaction()
            // Container id 0 adds the dialog without placing it in a view container; the tag
            // identifies it in the fragment manager.
            transaction.add(0, InfoDialogFragment().apply { arguments = Bundle() }, "SaveBackground")
            transaction.commit()
        } else {
            setResult(DEFAULT_RESULT_CODE)
            finish()
        }
    }

    /** The close button's event (addedItemsLoader) leaves the screen like the back button. */
    fun reloadData() = handleExit()

    override fun onClear() {
    }

    override fun onBackPressed() {
        handleExit()
    }

    /**
     * Overridden super callback
     * And register LiveData observer and send event log
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        uiDelegate = if (TestSolutionUtils.isInDecorationOptTest()) {
            EditorBinder(this, 2)
        } else {
            EditorBinder(this, 1)
        }
        // The theme is set before super.onCreate so it is in place when the window is built;
        // setupViews runs only after super.onCreate.
        uiDelegate.applyBannerTheme()
        super.onCreate(savedInstanceState)
        uiDelegate.setupViews()

        viewModel.value.addedItemsLoader.observe(this, FunctionObserver(28, EventHandler(this, 28)))

        TextFilterUtils.logEvent("bg_edit_show")
        // The marker is set before the lookup, so the homepage flag is fetched only while
        // AbTestFlags.homepageTestChecked is false. The returned value is not kept here.
        if (!AbTestFlags.homepageTestChecked && IssueBridge.enabled) {
            AbTestFlags.homepageTestChecked = true
            IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
        }
        IssueBridge.logValue("issue-84rszyrhu", "bg_edit_show", null)
        IssueBridge.runOrQueue(ExperimentToggleTask("backgoundpage_show", 3))
    }

    override fun onShow() = viewModel.value.onSaveClick()

    override fun onHide() {
        setResult(DEFAULT_RESULT_CODE)
        finish()
    }

    companion object {
        const val DEFAULT_RESULT_CODE = Activity.RESULT_CANCELED
    }
}
