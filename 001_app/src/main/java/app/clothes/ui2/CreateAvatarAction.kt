/*
 * Runs one of several actions on a CreateAvatarActivity, picked by the integer action code given
 * at construction. Each instance is a no-argument function that always returns null, so callers
 * use it only for its side effects. Codes 0 and 6 set up more instances of this class: code 0 sets
 * code 5 as the avatar view's exit callback, and code 6 sets code 8 as that callback and code 9 as
 * the next-button handler, so the codes chain from one page state to the next. Undo (1) and redo
 * (2) move snapshots between the activity's two stacks. The other codes log analytics, exit, open
 * the coin center, refresh features or save. The private extensions at the end give short names to
 * activity, view-model and bundle members.
 */
package app.clothes.ui2

import app.dispatch3.AnalyticsLogger

import adutil.AdUtils
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ads.AdManager
import app.ads3.CoinCenterOptFragment
import app.avatar.render.EventBus
import app.avatar.util.AbTestFlags
import app.avatar4.AvatarRunnable
import app.config.BundleUtils
import app.coin.CoinCenterDialog
import app.collections.CollectionUtils
import app.config.ConfigLoader
import app.core.AppHelpers
import app.experiments.ExperimentToggleTask
import app.issue.IssueBridge
import dimens.ViewDimens
import app.prefs.PreferenceUtils
import app.ratealert.RateAlertDialog
import app.ratealert.RateAlertState
import app.ratealert.loadClothesLauncher
import app.util6.Analytics2 as CoinCenterSwitch
import mobi.elmerio.selvolix.analytics.FlurryEvents as PageTracker
import app.ui.util.ViewUtils
import kotlinx.coroutines.launch
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity

// A page shown, logged as an analytics event.
private fun PageTracker.track(event: String) = logEvent(event)

/**
 * Keeps only the activity and the code, and invoke reads both on each call, so one instance can be
 * reused, for example as a click listener that fires many times.
 */
class CreateAvatarAction(
    val activity: CreateAvatarActivity,
    val action: Int
) : Function0<Any?> {
    // Any code that none of the branches 0 to 8 matches falls to the final save branch; code 9,
    // which code 6 installs on the next button, is one of these.
    override fun invoke(): Any? {
        when (this.action) {
            0 -> {
                activity.showLoadingViews()
                // Loading views are shown first. When the avatar view later calls its exit
                // callback, code 5 runs and leaves the page. avatarView must be non-null here or
                // the !! assertion throws.
                activity.avatarView!!.setExitCallback(CreateAvatarAction(activity, 5))
                return null
            }
            1 -> {
                // While the activity is applying, undo is skipped entirely, and so is its
                // analytics event.
                if (!activity.isApplying) {
                    when (activity.getPageState().currentTab.ordinal) {
                        0, 1 -> AnalyticsLogger.logEvent("App_TotalAvatarCreate_NewAvatarPage_RepealButton_Clicked")
                        2 -> AnalyticsLogger.logEvent("App_ClothEdit_RepealButton_Clicked")
                    }
                    val undoStack = activity.undoStack
                    if (!undoStack.isEmpty()) {
                        val avatarView = activity.avatarView
                        // A null avatar view does not block undo; only a busy one does.
                        if (avatarView == null || !avatarView.isBusy) {
                            // The current state is pushed onto the redo stack before the popped
                            // snapshot runs, so redo can bring back what undo replaced. Example:
                            // undo holds [A, B] and the current state is C; one undo leaves undo
                            // [A] and redo [C] and executes B.
                            val lastAction = undoStack.pop()
                            activity.redoStack.push(activity.buildAvatarRequest())
                            lastAction.execute()
                            // Called after both stacks have changed and the snapshot has run.
                            activity.updateUndoRedoButtons()
                        }
                    }
                }
                return null
            }
            2 -> {
                if (!activity.isApplying) {
                    when (activity.getPageState().currentTab.ordinal) {
                        0, 1 -> AnalyticsLogger.logEvent("App_TotalAvatarCreate_NewAvatarPage_RecoverButton_Clicked")
                        2 -> AnalyticsLogger.logEvent("App_ClothEdit_RecoverButton_Clicked")
                    }
                    val redoStack = activity.redoStack
                    if (!redoStack.isEmpty()) {
                        val avatarView = activity.avatarView
                        if (avatarView == null || !avatarView.isBusy) {
                            // Mirror of undo: the current state goes onto the undo stack before
                            // the redo snapshot executes.
                            val lastAction = redoStack.pop()
                            activity.undoStack.push(activity.buildAvatarRequest())
                            lastAction.execute()
                            activity.updateUndoRedoButtons()
                        }
                    }
                }
                return null
            }
            3 -> {
                val currentTab = activity.getPageState().currentTab
                // There are two separate when blocks. Ordinals 0 and 1 each log their own event
                // and then also the shared avatar-edit event; ordinal 2 logs only the cloth event.
                when (currentTab.ordinal) {
                    0 -> AnalyticsLogger.logEvent("App_FirstAvatarCreate_NewAvatarPage_ExitButton_Clicked")
                    1 -> AnalyticsLogger.logEvent("App_NonFirstAvatarCreate_NewAvatarPage_ExitButton_Clicked")
                }
                when (currentTab.ordinal) {
                    0, 1 -> AnalyticsLogger.logEvent("App_AvatarEdit_ExitButton_Clicked")
                    2 -> AnalyticsLogger.logEvent("App_ClothEdit_ExitButton_Clicked")
                }
                activity.exitAvatarEditor()
                return null
            }
            4 -> {
                // Code 4 opens the coin center. Beauty mode is tested before face mode, and every
                // other case counts as cloth editing, which alone queues a second experiment task.
                // The chosen mode becomes the "from" argument passed to the dialog.
                IssueBridge.runOrQueue(ExperimentToggleTask("coincenter_click", 2))
                val from: String
                if (activity.isBeautyMode()) {
                    from = "MakeupEdit"
                    AnalyticsLogger.logEvent("App_CoinCenter_Clicked", "Original", "MakeupEdit")
                    // The first click that finds AdUtils.isLoading false sets it, so later clicks
                    // in any of the three modes skip this read while it stays true; the value
                    // returned by the read is not used.
                    if (!AdUtils.isLoading && IssueBridge.enabled) {
                        AdUtils.isLoading = true
                        IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
                    }
                    IssueBridge.logValue("issue-84rszzhoz", "makeuppage_coincenter_click", null)
                } else if (activity.isFaceMode()) {
                    from = "FaceEdit"
                    AnalyticsLogger.logEvent("App_CoinCenter_Clicked", "Original", "FaceEdit")
                    if (!AdUtils.isLoading && IssueBridge.enabled) {
                        AdUtils.isLoading = true
                        IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
                    }
                    IssueBridge.logValue("issue-84rszzhoz", "facepage_coincenter_click", null)
                } else {
                    IssueBridge.runOrQueue(ExperimentToggleTask("cloth_coincenter_click", 1))
                    from = "ClothEdit"
                    AnalyticsLogger.logEvent("App_CoinCenter_Clicked", "Original", "ClothEdit")
                    if (!AdUtils.isLoading && IssueBridge.enabled) {
                        AdUtils.isLoading = true
                        IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
                    }
                    IssueBridge.logValue("issue-84rszzhoz", "clothpage_coincenter_click", null)
                }
                // When the switch is on, the coin store page is opened instead of either dialog
                // below.
                if (CoinCenterSwitch.isOn()) {
                    AvatarRunnable.openCoinStore(activity)
                } else {
                    val coinCenterUi: String
                    // With the issue bridge off, the UI falls back to "default" without reading
                    // the issue or setting AdManager.coinCenterUiRequested.
                    if (!IssueBridge.enabled) {
                        coinCenterUi = "default"
                    } else {
                        AdManager.coinCenterUiRequested = true
                        coinCenterUi = IssueBridge.getStringFromIssue("issue-84rszzbmy", "coincenter_ui", "default")
                    }
                    // Only the exact string "default" shows CoinCenterDialog; any other value from
                    // the issue shows CoinCenterOptFragment with the same "from" argument.
                    if (coinCenterUi == "default") {
                        val coinCenterDialog = CoinCenterDialog()
                        val bundle = Bundle()
                        bundle.putString("from", from)
                        coinCenterDialog.arguments = bundle
                        coinCenterDialog.safeShow(activity.supportFragmentManager, "CoinPreviewFragment")
                    } else {
                        val bundle = BundleUtils.bundleOf("from", from)
                        val coinCenterOptFragment = CoinCenterOptFragment()
                        coinCenterOptFragment.arguments = bundle
                        coinCenterOptFragment.showIn(activity.supportFragmentManager)
                    }
                }
                return null
            }
            5 -> {
                // Reached through the exit callback that code 0 installs.
                activity.exitPage()
                return null
            }
            6 -> {
                // Code 6 first copies the clothes and category indexes from the loaded config into
                // the data view model, then rewires the exit callback and the next button.
                val homeModel = activity.homeModel
                val serviceBundle = activity.clothesConfig
                homeModel.preferences = serviceBundle.preferences
                homeModel.cache = serviceBundle.cache
                activity.avatarView!!.setExitCallback(CreateAvatarAction(activity, 8))
                ViewUtils.setClickListener(activity.nextText!!, CreateAvatarAction(activity, 9))
                // The condition reduces to: not in face mode, the ClothesVipAreaTipShown
                // preference already true, and shouldShowRateAlert(1). The inner isFaceMode()
                // check cannot be true once the first test has passed.
                if (!activity.isFaceMode() &&
                    (activity.isFaceMode() || PreferenceUtils.getBoolean("VipArea", "ClothesVipAreaTipShown", false)) &&
                    AppHelpers.shouldShowRateAlert(1)
                ) {
                    // When RateAlert.AlertChance.isClothBonusOpen is true, the gift bitmap is
                    // observed with observer code 10; otherwise the plain RateAlertDialog is
                    // shown.
                    if (ConfigLoader.config.getMap("RateAlert").getMap("AlertChance").getBoolean("isClothBonusOpen")) {
                        val rateAlertState = ViewModelProvider(activity).get(RateAlertState::class.java)
                        val clothBonus = rateAlertState.clothBonus
                        clothBonus.observe(activity, CreateAvatarObserver(activity, 10))
                        val avatarInfo = activity.currentAvatarInfo!!
                        // The load starts only while the live data has no value, so a later pass
                        // with a cached bitmap just observes it again; a new observer is added
                        // each time this branch runs.
                        if (clothBonus.value == null) {
                            rateAlertState.viewModelScope.launch {
                                // Launched in viewModelScope, so the load is tied to the view
                                // model's lifetime, not the activity's.
                                rateAlertState.loadClothBonus(avatarInfo)
                            }
                        }
                    } else {
                        val alertDialog = RateAlertDialog()
                        val bundle = Bundle()
                        // The dialog gets the same origin value 1 that was passed to
                        // shouldShowRateAlert.
                        bundle.putInt("origin", 1)
                        alertDialog.arguments = bundle
                        alertDialog.show(activity.supportFragmentManager, "RateAlertDialog")
                    }
                }
                // Loading views are hidden after the rate-alert decision, whichever path ran.
                activity.hideLoadingViews()
                val avatarTracker = activity.getPageState()
                // hasChanges is read, with a null assertion, for every tab, though only ordinal 3
                // uses it.
                val hasChanges = activity.currentAvatarInfo!!.hasChanges
                when (avatarTracker.currentTab.ordinal) {
                    0, 1 -> PageTracker.track("face_edit_show")
                    2 -> PageTracker.track("clothes_edit_show")
                    3 -> {
                        PageTracker.track("makeup_edit_show")
                        // Same guard pattern as the coin center: the flag is set on the first
                        // check, and the boolean read's result is not used.
                        if (!AbTestFlags.homepageTestChecked && IssueBridge.enabled) {
                            AbTestFlags.homepageTestChecked = true
                            IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                        }
                        IssueBridge.logValue("issue-84rszyrhu", "makeup_edit_show", null)
                        val hashMap = HashMap<String, String>()
                        hashMap["Type"] = if (hasChanges) "Style" else "Beauty"
                        // the map is only sized here; no event is sent with it
                        hashMap.size
                        // isBeautyShown turns true the first time ordinal 3 is shown and is not
                        // reset by this code.
                        if (!PreferenceUtils.getBoolean("Splash", "isBeautyShown", false)) {
                            PreferenceUtils.putBoolean("Splash", "isBeautyShown", true)
                            hashMap.size
                        }
                    }
                }
                return null
            }
            7, 8 -> {
                // The avatar view has shown the changed or loaded avatar: the worn suit is picked again.
                activity.refreshFeatures(false)
                return null
            }
            else -> {
                // The save branch does nothing while the activity is applying; the same check is
                // made again just before saving.
                if (!activity.isApplying) {
                    val vipItemList = activity.avatarViewModel!!.vipItems.value
                    // A null list leaves vipItems null, which TextUtils.isEmpty treats as empty,
                    // so Type becomes Common.
                    val vipItems = if (vipItemList != null) CollectionUtils.firstItem(vipItemList) else null
                    val avatarTracker = activity.getPageState()
                    val featureSaved = PreferenceUtils.getBoolean("Splash", "isFeatureSaved", false)
                    val clothesSaved = PreferenceUtils.getBoolean("Splash", "isClothesSaved", false)
                    val hashMap = HashMap<String, String>()
                    if (!TextUtils.isEmpty(vipItems)) {
                        hashMap["VIP Items"] = vipItems as String
                    }
                    val currentTab = avatarTracker.currentTab
                    // Ordinal 0 adds no Type key. Ordinal 1 adds FirstClickedinNonfirst only while
                    // isFeatureSaved is false, and ordinal 2 adds FirstSave only while
                    // isClothesSaved is false. Example: ordinal 2 with first VIP item "x" and
                    // clothes never saved gives {VIP Items=x, Type=VIP, FirstSave=VIP}.
                    when (currentTab.ordinal) {
                        1 -> {
                            hashMap["Type"] = if (TextUtils.isEmpty(vipItems)) "Common" else "VIP"
                            if (!featureSaved) {
                                hashMap["FirstClickedinNonfirst"] = if (TextUtils.isEmpty(vipItems)) "Common" else "VIP"
                            }
                        }
                        2 -> {
                            hashMap["Type"] = if (TextUtils.isEmpty(vipItems)) "Common" else "VIP"
                            if (!clothesSaved) {
                                hashMap["FirstSave"] = if (TextUtils.isEmpty(vipItems)) "Common" else "VIP"
                            }
                        }
                    }
                    // the map is only sized here; no event is sent with it
                    when (currentTab.ordinal) {
                        0, 1 -> hashMap.size
                        2 -> hashMap.size
                    }
                    when (currentTab.ordinal) {
                        0 -> AnalyticsLogger.logEvent("App_FirstAvatarCreate_NewAvatarPage_SaveButton_Clicked")
                        1 -> AnalyticsLogger.logEvent("App_NonFirstAvatarCreate_NewAvatarPage_SaveButton_Clicked")
                    }
                    if (!activity.isApplying) {
                        // The questionnaire path posts an AvatarRunnable to the EventBus with the
                        // current avatar and the ViewDimens width, height and scale;
                        // CreateAvatarCallback is handed in as its callback.
                        if (activity.isQuestionnaireEnabled && !activity.isQuestionShown && !activity.questionDialogShowing) {
                            // isPendingSave is set before posting the task so the flag is already
                            // true when PortraitCallback runs.
                            activity.isPendingSave = true
                            val avatarInfo = activity.currentAvatarInfo!!
                            val callback = CreateAvatarCallback(activity)
                            val width = ViewDimens.width
                            val height = ViewDimens.height
                            val scale = ViewDimens.scale
                            EventBus.post(AvatarRunnable(avatarInfo, callback, width, height, scale, 1))
                        } else {
                            // The edits are submitted at once when the questionnaire is off,
                            // already shown, or its dialog is open.
                            activity.submitEdits()
                        }
                    }
                }
                return null
            }
        }
    }
}

/** The coin center switch: on in the diamond groups of the price experiment. */
private fun CoinCenterSwitch.Companion.isOn() = isEnabled()

/** Opens the coin and diamond center page. */
private fun AvatarRunnable.Companion.openCoinStore(activity: android.app.Activity) =
    app.avatar4.ScreenUtils.openDiaCoinPage(activity)

/** Shows the dialog unless the fragment manager already saved its state (a show then would throw). */
private fun CoinCenterDialog.safeShow(manager: androidx.fragment.app.FragmentManager, tag: String) {
    if (!manager.isStateSaved) show(manager, tag)
}

/** The activity's clothes config model (AvatarDataViewModel), filled from the loaded bundle. */
private val CreateAvatarActivity.homeModel get() = dataViewModel!!
/**
 * On the view model, preferences and cache are aliases for clothesIndex and categoryIndex, so code
 * 6 writes those two fields.
 */
private var data.AvatarDataViewModel.preferences
    get() = clothesIndex
    set(value) { clothesIndex = value }
private var data.AvatarDataViewModel.cache
    get() = categoryIndex
    set(value) { categoryIndex = value }

/** The bundle is loaded before the editor page starts (CreateAvatarObserver 11 sets it first). */
private val app.livedata.ServiceBundle?.preferences get() = this!!.preferences
private val app.livedata.ServiceBundle?.cache get() = this!!.cache

/** The clothes gift bonus of the rate alert: the gift bitmap, loaded by loadClothesLauncher. */
private val RateAlertState.clothBonus get() = clothesBitmap
/**
 * Suspends until loadClothesLauncher returns; coroutineScope also waits for any child coroutines
 * started in the scope passed to it.
 */
private suspend fun RateAlertState.loadClothBonus(avatarInfo: app.clothes2.ClothesSelectionState) =
    kotlinx.coroutines.coroutineScope { loadClothesLauncher(avatarInfo, this@loadClothBonus) }
