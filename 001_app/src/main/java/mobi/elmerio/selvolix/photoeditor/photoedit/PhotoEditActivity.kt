/*
 * Runs the photo editor screen. onCreate picks a layout variant from a stored flag, which
 * IssueBridge can override, and sets up the banner helper. It then wires each title-bar and
 * bottom-bar click to a numbered PhotoEditTriggerAction and each view-model LiveData to a numbered
 * PhotoEditActionHandler. Finally it creates the ShapeEditPresenter and feeds the launch extras
 * into frameEvent. Results from screens started by the launchers come back through
 * PhotoEditResultCallback, and handleEditResult pushes their extras through the same frameEvent
 * path. Challenge mode, read from an intent extra, selects the delegate and the logged event keys,
 * and skips the show counters. photoEditCore and binding exist only after onCreate, so the methods
 * that use them need it to have run.
 */
package mobi.elmerio.selvolix.photoeditor.photoedit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope

import adutil.AdUtils
import app.ads2.AdManager
import app.ads2.AdsSdk
import app.ads4.AdConfigProvider
import app.adbanner.BannerAdHelper
import app.adbanner.FunctionObserver
import app.avatar.listener.ChallengeViewModel
import app.core.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.di.BaseApplication
import app.exitdialog.AvatarViewModel
import app.exitdialog.ExitPopDialog
import app.issue.AnalyticsLogger
import app.issue.IssueBridge
import app.photo.PhotoPrefs
import app.privario.EditorViewHolder
import app.photoedit.ActivityViewModelFactoryGetter
import app.photoedit.ActivityViewModelFactorySupplier
import app.photoedit.showSelvolixTip
import app.photoedit.ChallengePhotoPresenter
import app.photoedit.ClearPhotoTempJob
import app.photoedit.ClickActionListener
import app.photoedit.HiltInjectedActivity
import app.photoedit.EditorCallback
import app.photoedit.EditorViewModel
import app.photoedit.PhotoEditActionHandler
import app.photoedit.PhotoEditDelegate
import app.photoedit.PhotoEditFieldGetter
import app.photoedit.PhotoEditFieldSupplier
import app.photoedit.PhotoEditResultCallback
import app.photoedit.PhotoEditTriggerAction
import app.photoedit.ShapeEditPresenter
import app.photoedit.StateViewModel
import app.prefs.PreferenceUtils
import app.ui.util.ViewUtils
import app.experiments.ExperimentToggleTask


import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.addavatoon.SelectSelvolixActivity
import mobi.elmerio.selvolix.view.StretchTextView

class PhotoEditActivity : HiltInjectedActivity() {
    /**
     * Assigned in onCreate with the binding's container and the "App_PhotoEdit_Banner" placement.
     */
    lateinit var photoEditBannerAdHelper: BannerAdHelper
    val factory: ViewModelProvider.AndroidViewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.getApplication())
    /**
     * Reset to "All" by handleEditResult when a result has no usable category. onCreate logs an
     * empty value or "All" as "Create Myself".
     */
    var category = "All"
    /**
     * Replaced by the launch intent's "Origin" extra when present, and logged as "from".
     */
    var origin = "Create Button"
    var isFestivalBackground = false
    /**
     * Each time this is read from an intent or a result, it is copied into
     * privaRioViewModel.canSubmitPose.
     */
    var isSystemPhoto = false
    /**
     * Sent as the "UUID" extra to SelectSelvolixActivity; a null value is put as a null extra.
     */
    var uuid: String? = null
    /**
     * Set in onCreate before the first getBinding call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: EditorViewHolder
    lateinit var delegate: EditorCallback
    lateinit var photoEditCore: ShapeEditPresenter
    /**
     * The JvmName keeps this delegated property's generated getter from clashing with the explicit
     * getPhotoEditViewModel() on the JVM.
     */
    @get:JvmName("lazyPhotoEditViewModel")
    private val photoEditViewModel: EditorViewModel by viewModels(factoryProducer = PhotoEditFieldSupplier(this))
    /**
     * Same renaming as above, so the getter does not clash with getBannerViewModel().
     */
    @get:JvmName("lazyBannerViewModel")
    private val bannerViewModel: StateViewModel by viewModels(factoryProducer = PhotoEditFieldGetter(this))
    val avatarViewModel: AvatarViewModel by viewModels(factoryProducer = ActivityViewModelFactorySupplier(this))
    val privaRioViewModel: ChallengeViewModel by viewModels(factoryProducer = ActivityViewModelFactoryGetter(this))
    /**
     * Launchers are registered as field initializers because the Activity Result API requires
     * registration before the activity is started. Each one wraps PhotoEditResultCallback with its
     * own number, which selects the handling inside that class.
     */
    val selvolixLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PhotoEditResultCallback(this, 0))
    val launcher1 = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PhotoEditResultCallback(this, 1))
    val launcher2 = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PhotoEditResultCallback(this, 2))
    val launcher3 = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PhotoEditResultCallback(this, 3))
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PhotoEditResultCallback(this, 4))
    /**
     * Read once per instance. onCreate increments and stores it only while it is at most 1. Stored
     * values go 0 → 1 → 2 and then stay at 2.
     */
    var editShowNum: Int = PreferenceUtils.getInt(0, "photo_sp_file", "edit_show_num")

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun getBinding(): EditorViewHolder {
        return binding
    }

    fun getBannerViewModel(): StateViewModel {
        return bannerViewModel
    }

    fun getPhotoEditViewModel(): EditorViewModel {
        return photoEditViewModel
    }

    fun isChallengeMode(): Boolean {
        return intent.getBooleanExtra("IS_PHOTO_EDIT_CHALLENGE_MODE", false)
    }

    /**
     * Plays the click sound and refreshes the view model, then opens the selector with uuid
     * through selvolixLauncher, so its result returns to callback 0. It then logs the click and
     * queues an experiment toggle.
     */
    fun openSelvolixSelect() {
        app.mainpage.AppSound.playClick()
        getPhotoEditViewModel().refresh()
        val s: String? = uuid
        val intent = Intent(BaseApplication.getApplication(), SelectSelvolixActivity::class.java)
        intent.putExtra("UUID", s)
        selvolixLauncher.launch(intent)
        app.dispatch3.AnalyticsLogger.logEvent("photo_edit_page_selvolix_button_click")
        // Challenge mode and normal mode use different experiment keys; both run through
        // IssueBridge.runOrQueue.
        if (isChallengeMode()) {
            val toggleTask = ExperimentToggleTask("challenge_editpage_avatoonclick", 4)
            IssueBridge.runOrQueue { toggleTask() }
        } else {
            val toggleTask = ExperimentToggleTask("photo_editpage_avatoonclick", 4)
            IssueBridge.runOrQueue { toggleTask() }
        }
    }

    /**
     * An update request from the editor (backButtonState): every shape is redrawn.
     */
    fun handleUpdate() {
        photoEditCore.refreshAllShapes()
    }

    /**
     * Closes the eraser board before another screen or panel opens over the editor.
     */
    fun hidePopups() {
        setEditMode(false)
    }

    /**
     * Turns the eraser mode of the selected shape on or off.
     */
    fun setEditMode(enabled: Boolean) {
        // The flag is written before updateEraserMode runs. progressState is also observed in
        // onCreate by PhotoEditActionHandler 8.
        getPhotoEditViewModel().progressState.setValue(enabled)
        photoEditCore.updateEraserMode()
    }

    /**
     * The banner preload runs for every result, including cancelled ones. Only a non-null
     * RESULT_OK result with extras changes any state.
     */
    fun handleEditResult(result: ActivityResult?) {
        BannerAdHelper.preloadBannerAd()
        if (result == null || result.resultCode != Activity.RESULT_OK) {
            return
        }
        result.data?.let { data ->
            data.getExtras()?.let { extras ->
                val categoryString = extras.getString("category")
                // Example: "" or a missing key gives "All", and "Birthday" is kept as given.
                if (categoryString != null && categoryString.isNotEmpty()) {
                    category = categoryString
                } else {
                    category = "All"
                }
                isFestivalBackground = extras.getBoolean("isFestivalBackground")
                // The current value is the default, so a result without the key leaves the flag
                // unchanged.
                isSystemPhoto = extras.getBoolean("is_system_photo", isSystemPhoto)
                privaRioViewModel.canSubmitPose = isSystemPhoto
                // The whole extras bundle goes to frameEvent, the same route onCreate uses for the
                // launch intent's extras.
                getPhotoEditViewModel().frameEvent.setValue(extras)
            }
        }
    }

    fun initDelegate() {
        // Chooses ChallengePhotoPresenter in challenge mode and PhotoEditDelegate otherwise;
        // onCreate later reads delegate.getMode() and calls delegate.reset().
        delegate = if (isChallengeMode()) ChallengePhotoPresenter(this) else PhotoEditDelegate(this)
    }

    override fun onBackPressed() {
        // Back leaves directly only when selectedCategory equals currentTitle (TextUtils.equals
        // also treats two nulls as equal) and no shape editor exists. Otherwise the exit dialog
        // opens, but only while fragment state is not saved, because showing a dialog after that
        // throws IllegalStateException. With state saved, the press does nothing.
        if (TextUtils.equals(photoEditCore.selectedCategory, photoEditCore.currentTitle) && photoEditCore.shapeEditors.size <= 0) {
            super.onBackPressed()
        } else if (!supportFragmentManager.isStateSaved()) {
            ExitPopDialog().show(supportFragmentManager, "ExitPopDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The delegate is chosen first, from the intent, before the rest of onCreate uses it.
        initDelegate()
        if (savedInstanceState == null) {
            // The temp-clearing job runs on the IO dispatcher only on a fresh start, not when the
            // activity is recreated from saved state.
            lifecycle.coroutineScope.launch(Dispatchers.IO, block = ClearPhotoTempJob(2, null) as suspend CoroutineScope.() -> Unit)
        }
        super.onCreate(savedInstanceState)
        // Defaults to the stored flag. When IssueBridge is enabled, its value replaces the flag
        // and is stored again, so later runs without it reuse the last value. true selects layout
        // variant 1, false variant 2.
        var shouldEnableFilters = PreferenceUtils.getBoolean("FilterOpt", "isInFilterOptTest", false)
        if (IssueBridge.enabled) {
            shouldEnableFilters = IssueBridge.getBooleanFromIssue("issue-84rszz35v","enable-filter", shouldEnableFilters)
            PreferenceUtils.putBoolean("FilterOpt", "isInFilterOptTest", shouldEnableFilters)
        }
        binding = if (shouldEnableFilters) EditorViewHolder(layoutInflater, 1)
        else EditorViewHolder(layoutInflater, 2)
        setContentView(getBinding().getRoot2())
        // Initialize from intent
        isSystemPhoto = intent.getBooleanExtra("is_system_photo", isSystemPhoto)
        privaRioViewModel.canSubmitPose = isSystemPhoto

        // When there is no extra, the defaults "All" and "Create Button" stay.
        intent.getStringExtra("category")?.let {
            category = it
        }

        intent.getStringExtra("Origin")?.let {
            origin = it
        }

        val bannerLayout = getBinding().getContainer()
        photoEditBannerAdHelper = BannerAdHelper(
            this, bannerLayout, true, "App_PhotoEdit_Banner",
            handler
        )
        photoEditBannerAdHelper.initAdViews()

        // From here on, every observer uses a PhotoEditActionHandler number and every click uses a
        // PhotoEditTriggerAction number; the number selects the action inside those classes.
        bannerViewModel.statusState.observe(this, FunctionObserver(1, PhotoEditActionHandler(this, 11)))
        ViewUtils.setThrottledClickListener(getBinding().getTitleBar().backButton as AppCompatImageView, PhotoEditTriggerAction(this, 6))
        bannerViewModel.saveEvent.observe(this, FunctionObserver(1, PhotoEditActionHandler(this, 12)))
        avatarViewModel.discardEvent.observe(this, FunctionObserver(1, PhotoEditActionHandler(this, 13)))
        ViewUtils.setClickListener(getBinding().getTitleBar().emojiButton as AppCompatImageView, PhotoEditTriggerAction(this, 7))
        getPhotoEditViewModel().undoEnabled.observe(this, FunctionObserver(1, PhotoEditActionHandler(this, 14)))
        ViewUtils.setClickListener(getBinding().getTitleBar().graffitiButton as AppCompatImageView, PhotoEditTriggerAction(this, 8))
        getPhotoEditViewModel().redoEnabled.observe(this, FunctionObserver(1, PhotoEditActionHandler(this, 15)))
        ViewUtils.setClickListener(getBinding().getTitleBar().undoButton as AppCompatImageView, PhotoEditTriggerAction(this, 9))
        getPhotoEditViewModel().errorState.observe(this, FunctionObserver(1, PhotoEditActionHandler(this, 7)))
        getPhotoEditViewModel().progressState.observe(this, FunctionObserver(1, PhotoEditActionHandler(this, 8)))
        (getBinding().getTitleBar().doneButton as StretchTextView).setTextAndRecalculateTextSize(delegate.getMode())
        ViewUtils.setThrottledClickListener(getBinding().getTitleBar().doneButton as StretchTextView, PhotoEditTriggerAction(this, 5))
        getPhotoEditViewModel().undoEvent.observe(this, FunctionObserver(1, PhotoEditActionHandler(this, 9)))
        getPhotoEditViewModel().redoEvent.observe(this, FunctionObserver(1, PhotoEditActionHandler(this, 10)))
        // The presenter is built only after the binding and view model exist. The extras are
        // pushed into frameEvent right after it is created.
        photoEditCore = ShapeEditPresenter(this, getBinding(), getPhotoEditViewModel(), this)
        val editViewModel = getPhotoEditViewModel()
        val extras = intent.extras
        if (extras != null) {
            editViewModel.frameEvent.setValue(extras)
        }
        getPhotoEditViewModel().bundleEvent.observe(this, FunctionObserver(1, PhotoEditActionHandler(this, 6)))
        ViewUtils.setThrottledClickListener(getBinding().getBottomBar().getStoreButton(), PhotoEditTriggerAction(this, 0))
        bannerViewModel.storeState.observe(this, FunctionObserver(1, PhotoEditActionHandler(this, 2)))
        getBinding().getBottomBar().getStoreText().setText(R.string.component_store)
        ViewUtils.setThrottledClickListener(getBinding().getBottomBar().getBackgroundButton(), PhotoEditTriggerAction(this, 1))
        bannerViewModel.backgroundState.observe(this, FunctionObserver(1, PhotoEditActionHandler(this, 3)))
        ViewUtils.setThrottledClickListener(getBinding().getBottomBar().getSelvolixButton(), PhotoEditTriggerAction(this, 2))
        bannerViewModel.selvolixState.observe(this, FunctionObserver(1, PhotoEditActionHandler(this, 4)))
        ViewUtils.setThrottledClickListener(getBinding().getBottomBar().getBlankButton(), PhotoEditTriggerAction(this, 3))
        bannerViewModel.blankState.observe(this, FunctionObserver(1, PhotoEditActionHandler(this, 5)))
        // getDiyButton can return null, and then no listener is attached.
        getBinding().getBottomBar().getDiyButton()?.let {
            ViewUtils.setThrottledClickListener(it, PhotoEditTriggerAction(this, 4))
        }
        getPhotoEditViewModel().backButtonState.observe(this, FunctionObserver(1, PhotoEditActionHandler(this, 0)))
        getPhotoEditViewModel().filterEvent.observe(this, FunctionObserver(1, PhotoEditActionHandler(this, 1)))

        val clickAction = ClickActionListener(this, 0)
        // The selvolix tip coroutine starts on every creation until the "isShowSelvolixPopTip" pref
        // becomes true.
        if (!PreferenceUtils.getBoolean("PhotoEdit", "isShowSelvolixPopTip", false)) {
            // launchWhenResumed holds the tip until the activity is resumed.
            lifecycle.coroutineScope.launchWhenResumed { showSelvolixTip(this@PhotoEditActivity, clickAction) }
        }
        // The same two-key pattern as openSelvolixSelect, here for the page-show experiment.
        if (isChallengeMode()) {
            val toggleTask = ExperimentToggleTask("challenge_editpage_show", 4)
            IssueBridge.runOrQueue { toggleTask() }
        } else {
            val toggleTask = ExperimentToggleTask("photo_editpage_show", 4)
            IssueBridge.runOrQueue { toggleTask() }
        }
        if (!isChallengeMode()) {
            IssueBridge.logEvent("photo_edit_show")
            PhotoPrefs.saveValue("photo_edit_show")

            // True only while launchCount is at most 1 and editShowNum is still 0. The event is
            // then sent to both loggers.
            if (AnalyticsLogger.launchCount <= 1 && editShowNum < 1) {
                AnalyticsLogger.logEvent("photo_edit_first_show")
                app.dispatch3.AnalyticsLogger.logEvent("photo_edit_first_show")
            }
            if (editShowNum <= 1) {
                editShowNum++
                PreferenceUtils.putInt(editShowNum, "photo_sp_file", "edit_show_num")
            }
            // Recorded only when loadCount is exactly 3.
            if (AdUtils.loadCount == 3) {
                PhotoPrefs.saveValue("photo_createedit_show")
            }
        }
        delegate.reset()
        if (!isChallengeMode()) {
            // adsEnabled acts as a "value already read" guard for remoteConfigLoaded. After this
            // block and the next, adsEnabled is true, and remoteConfigLoaded holds the value read
            // from IssueBridge once.
            if (!AppUtils.adsEnabled && IssueBridge.enabled) {
                AppUtils.remoteConfigLoaded = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                AppUtils.adsEnabled = true
            }
            IssueBridge.logValue("issue-84rszzpz1", "privario_edit_page_show", null)
            val enableNewVersion = if (AppUtils.adsEnabled) {
                AppUtils.remoteConfigLoaded
            } else {
                AppUtils.remoteConfigLoaded = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                AppUtils.adsEnabled = true
                AppUtils.remoteConfigLoaded
            }
            if (enableNewVersion) {
                // Example: category "All" with origin "Create Button" logs from="Create Button"
                // and type="Create Myself".
                app.dispatch3.AnalyticsLogger.logEvent("tool_test_photoedit_show", "from", origin, "type", if (category.isEmpty() || category == "All") "Create Myself" else category)
            }
            // Clears the detail work in memory and stores "" under "voting_detail_work" in the
            // repository's preference file.
            val workRepository = privaRioViewModel.workRepository
            workRepository.getDetailWork().postValue(null)
            PreferenceUtils.putString(workRepository.prefFileName, "voting_detail_work", "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The native ad is destroyed only when a config exists and it resolves a fallback unit for
        // the placement.
        val placementName = AdConfigProvider.nativeAdPlacement.placement
        val ad = AdsSdk.config?.resolveFallbackAdUnit(placementName)
        if (ad != null) {
            AdManager.destroyAd(ad)
        }
    }
}
