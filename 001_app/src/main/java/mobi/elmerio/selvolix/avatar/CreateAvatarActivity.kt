/*
 * Runs the avatar editor screen for creating a first avatar or editing an existing one in face,
 * makeup (beauty) or clothes mode. The mode comes from intent extras read in onCreate. onCreate
 * then wires the view models' LiveData streams to observers and list adapters, and starts loading
 * the avatar behind a spinning loader. Before each edit, a copy of currentAvatarInfo is pushed
 * onto undoStack and redoStack is cleared. isApplying holds edits back while an avatar swap or a
 * save is running. Save goes through submitEdits: priced items send the user to the VIP page or
 * the shopping cart, and otherwise saveAvatarInfo queues the render-and-save task and logs
 * analytics. finishWithSave later returns a result to the caller or opens MainActivity. Leaving
 * with unsaved edits opens an exit dialog whose choices come back through onShow, onHide and
 * onClear.
 */
package mobi.elmerio.selvolix.avatar

import app.avatar.util.AbTestFlags
import app.ads.AdManager
import app.core.DialogHelper
import app.core.AppUtils
import analytics.RewardAnalytics
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import animators.ListAnimators
import app.di.BaseApplication
import app.core.AppHelper
import app.clothes.ui2.AvatarInfoTask
import app.clothes.ui2.BaseAvatarActivity
import app.clothes.ui2.ClothesFilterLambda
import app.clothes.ui2.ClothesViewModel
import app.clothes.ui2.CreateAvatarCallback
import app.clothes.ui2.CreateAvatarAction
import app.clothes.ui2.CreateAvatarObserver
import avatareditor.ListBinding
import app.clothes2.ClothesSelectionState
import avatarloader.AvatarActivityRef
import app.clothes.data.ClothesCategory
import app.clothes.data.ClothesIndex
import app.editor.list.ClothesAdapter
import ui.adapter.LayoutConfig
import clotheslist.ListAnimationObserver
import app.coin.price.CoinViewModel
import ui.adapter.ItemAdapter
import tabs.ViewSpec
import com.appsflyer.AppsFlyerLib
import app.adbanner.FunctionObserver
import app.avatar4.RotationAnimation
import app.avatar4.AvatarRunnable
import app.avatar4.ScreenUtils
import app.livedata.ServiceBundle
import app.dailybonus.DailyGiftStorage
import data.AvatarDataViewModel
import dialog.ColorGuideViewModel
import ui.dialog.DialogListener
import ui.dialog.InfoDialogFragment
import dimens.ViewDimens
import app.task.AnalyticsEvent
import app.core.TestSolutionUtils
import app.sync.Database
import app.sync.EventRequest
import app.issue.IssueBridge
import app.imageholder.AvatarTabAdapter as FeatureAdapter
import app.imageholder.ImageConfigHolder
import app.sticker.StickerObserver2 as FeatureListObserver
import app.dispatch3.AnalyticsLogger
import groups.ClothesGroups
import homepopup.HomePopupState
import imagecache.AvatarImageCache
import app.ads4.AdConfigProvider
import items.UnlockItem
import kotlinx.coroutines.launch
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.photoeditor.BannerAdManager
import mobi.elmerio.selvolix.avatar.view.AvatarView
import mobi.elmerio.selvolix.avatar.view.MediaTextureView
import mobi.elmerio.selvolix.coinanim.CoinEntryLayout
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import observers.BoundCallback
import observers.BoundObserver
import options.GuideObserver
import options.MaskScrollListener
import options.OnboardingHelper
import options.OptionAdapter
import options.OptionListObserver
import options.VipStateObserver
import avatar.editor.AvatarPagerAdapter
import avatar.editor.ClothesSelectionLayoutHelper
import pager.PagerChangeListener
import avatar.editor.PagerSyncCallback
import app.home.popup.HomePopupManager
import app.prefs.PreferenceUtils
import purchase.PurchaseViewModel
import app.ui.recyclerfx.FaceBodyMode
import recyclerfx.ListAnimator
import app.ui.recyclerfx.ViewScaleAnimator
import app.config.ConfigLoader
import app.config.LazyJsonMap
import app.privario.SaveParams as AvatarSaveTask
import app.privario.EditorViewHolder
import app.sticker.ui.AvatarDbMapper
import app.sticker.ui.AvatarRecord
import app.sticker.ui.AvatarRepository
import app.shoppingcart.AvatarCreateController
import app.shoppingcart.CartEventHandler
import app.shoppingcart.ShoppingCartUIData as PurchaseItem
import app.shoppingcart.ShoppingCartDialog
import suitlist.ClothesAdapterLayout
import suitlist.SuitAdapter
import app.tasks.TaskCenterManager
import app.dispatch5.SwitchTask as TaskRunnable
import app.avatar.render.AvatarUtils
import app.experiments.ExperimentToggleTask
import app.avatar.tracking.AvatarTracker
import app.avatar.tracking.EditCategory
import app.ads3.UnlockClothesDialogFragment
import app.avatar.listener.ChallengeViewModel
import app.avatar.listener.fetchLogin
import util.JsonUtils
import app.avatar.render.EventBus
import app.ui.util.ViewUtils
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Stack

/**
 * The editor activity; as DialogListener it receives the exit dialog's save, discard and close
 * choices through onShow, onHide and onClear.
 */
class CreateAvatarActivity : BaseAvatarActivity(), DialogListener, AvatarActivityRef {
    var topBoundary: View? = null
    var bottomBoundary: View? = null
    var topMask: View? = null
    var bottomMask: View? = null
    var avatarView: AvatarView? = null
    /**
     * Scales avatarView between face and body framing; onCreate builds it with scale 0.9 and sets
     * its FaceBodyMode to match the page mode.
     */
    internal var cameraController: ViewScaleAnimator? = null
    /**
     * The three loader views: showLoadingViews shows the container and the spinning icon and hides
     * the layer, hideLoadingViews hides all three, and a tap on the layer runs CreateAvatarAction
     * 0.
     */
    var progressContainer: View? = null
    var progressIcon: View? = null
    var progressLayer: View? = null

    // The loader views and the next button under the names AvatarUiTask uses: the failure state
    // shows the container and the hint layer without the spinning icon.
    val errorView: View get() = progressContainer!!
    val loadingView: View get() = progressIcon!!
    val errorHintView: View get() = progressLayer!!
    val actionButton: TextView get() = nextText!!
    /**
     * Undo and redo buttons: updateUndoRedoButtons enables each one only while avatarView exists
     * and its own stack is non-empty.
     */
    var undoButton: ImageView? = null
    var redoButton: ImageView? = null
    var titleText: TextView? = null
    /**
     * Built lazily by getPageState. saveAvatarInfo reads it with !!, so getPageState must have run
     * before a save; submitEdits calls it before saving.
     */
    var trackerValue: AvatarTracker? = null
    /**
     * Set when a save starts (saveAvatarInfo) or an avatar swap starts (beforeAvatarChange). It is
     * cleared by onSaveFinished or onAvatarChanged, and while it is set saveAvatarInfo returns at
     * once, so a second tap starts no second save.
     */
    var isApplying: Boolean = false
    /**
     * From the "is_require_result" extra; in finishWithSave it chooses between returning a result
     * to the caller and starting MainActivity.
     */
    var isRequireResult: Boolean = false
    /**
     * From the "is_new" extra; it goes into the result as "is_new_avatar" and makes the
     * MainActivity "from" value "NewAvatar_Save".
     */
    var isNewAvatar: Boolean = false
    /**
     * Starts disabled at alpha 0.45 when the first avatar is created; onAvatarEdited enables it
     * and restores full alpha.
     */
    var nextText: TextView? = null
    var lockIcon: ImageView? = null
    /**
     * Filled from the intent's "Origin" extra in finishWithSave; isAiSource compares it with the
     * two AI origin values.
     */
    var origin: String? = null
    /**
     * Computed once in onCreate from the "Questionnaire" config map and
     * ScreenUtils.canShowQuestionnaire; hideLoadingViews reads it.
     */
    var isQuestionnaireEnabled: Boolean = false
    /**
     * Set while the question dialog is up; a save tapped meanwhile waits in isPendingSave.
     */
    var questionDialogShowing: Boolean = false
    /**
     * Set true by onAvatarEdited and never reset by the code shown here.
     */
    var isAvatarDirty: Boolean = false
    /**
     * Exposed as a plain field to Java callers; newAvatarBitmap reads the same value.
     */
    @JvmField
    var snapshot: Bitmap? = null
    var vipAreaContainer: View? = null
    var userViewModel: ChallengeViewModel? = null
    var dataViewModel: AvatarDataViewModel? = null
    /**
     * The suit whose parts match the worn clothes, or null when none matches; refreshSuitSelection
     * sets it on each call.
     */
    var selectedSuit: ClothesUIUnitInfo? = null
    var avatarViewModel: ClothesViewModel? = null
    /** avatarViewModel under the name the avatar view's tasks use. */
    val clothesViewModel: ClothesViewModel get() = avatarViewModel!!
    /**
     * rawAvatarInfo is the avatar as loaded and currentAvatarInfo the edited one. Both go into the
     * saved-state bundle, and saveAvatarInfo compares their clothes maps to find what changed.
     */
    var rawAvatarInfo: ClothesSelectionState? = null
    var currentAvatarInfo: ClothesSelectionState? = null
    /**
     * Holds the category cache, the preferences whose itemsByType maps a suit unit ID to its
     * slot-to-item map, and the decode, layer and background configs that the save task receives.
     */
    var clothesConfig: ServiceBundle? = null
    var featureRecycler: RecyclerView? = null
    var colorRecycler: RecyclerView? = null
    var clothesRecycler: RecyclerView? = null
    var suitRecycler: RecyclerView? = null
    var leftArrow: ImageView? = null
    var rightArrow: ImageView? = null
    var bannerContainer: View? = null
    var viewPager: ViewPager? = null
    var optionRecycler: RecyclerView? = null
    /**
     * Owns the shopping cart's view models; submitEdits fills them before the cart dialog opens,
     * and onCreate routes their events to CartEventHandler.
     */
    internal val cartController: AvatarCreateController = AvatarCreateController(this)
    /**
     * Each entry is an AvatarInfoTask wrapping a copy of the state before an edit. A non-empty
     * undoStack is what exitAvatarEditor and onActivityResult take to mean the avatar was edited;
     * both stacks are cleared in onDestroy.
     */
    val undoStack: Stack<AvatarInfoTask> = Stack()
    val redoStack: Stack<AvatarInfoTask> = Stack()
    /**
     * Lets hideLoadingViews run its questionnaire check only on the first hide.
     */
    var isFirstShow: Boolean = true
    /**
     * Read once when the activity is constructed; hideLoadingViews skips the question flow when it
     * is true.
     */
    var isQuestionShown: Boolean = PreferenceUtils.getBoolean("similar_question", "question_show", false)
    var isPendingSave: Boolean = false
    /** isPendingSave and snapshot under the names the question dialog uses. */
    var hasPendingAction: Boolean by ::isPendingSave
    val newAvatarBitmap: Bitmap? get() = snapshot
    /**
     * Read only in finishWithSave, where it adds a test-group event for saves reached from home at
     * group level 2.
     */
    var isFromHome: Boolean = false
    /**
     * Cleared by resetEditing, by finishWithSave after posting vipRewardLive, and by submitEdits
     * after showVipReward, so each pending VIP unlock is acted on at most once.
     */
    var pendingVipUnlockFlag: Boolean = false
    var pendingCount: Int = 0
    // The views and helpers CreateAvatarObserver drives: the cart count dot on the cart entry,
    // the avatar area's background, and the VIP hint (the banner) that VIP users do not see.
    val redDotCountView: TextView get() = findViewById(mobi.elmerio.selvolix.R.id.red_dot_count)
    val backgroundView: View get() = findViewById(2131362005)
    val hintView: View get() = bannerContainer!!
    /**
     * Checks the same view that onCreate binds as the CoinEntryLayout and gives click action 4.
     */
    fun isRedDotHidden(): Boolean = findViewById<View>(2131362191).visibility != View.VISIBLE
    /**
     * Raises the avatar when the panel shows (66 dp) and lowers it when it hides (20 dp), via
     * setAvatarOffset.
     */
    fun showClothesPanel(flag: Boolean) = setAvatarOffset(flag)
    val editStateHolder = EditStateHolder()
    val messageTokenHelper = MessageTokenHelper()

    /** The edit state whose resetEvent tells the panels that unpaid VIP picks were dropped. */
    class EditStateHolder {
        // Each holder creates its one EditState at construction and always hands back that same
        // instance.
        private val editState = EditState()
        fun getEditState(): EditState = editState
    }
    /**
     * A single LiveData with no payload; observers react to the emission itself.
     */
    class EditState {
        val resetEvent = MutableLiveData<Unit>()
    }

    /** Registers the push token with the server once the user has logged in. */
    inner class MessageTokenHelper {
        /**
         * Uses userViewModel with !!, so this must not run before onCreate has set it.
         */
        fun uploadToken() = userViewModel!!.registerPushToken()
    }

    /**
     * A purchase rebuilt the selection: keep the current state for undo and show the new one. The
     * purchase was asked for by Save (the cart or the VIP page): when every item of the cart was
     * bought (none unticked), the save goes on once the new state is shown.
     */
    fun handleClothesStageChanged(state: ClothesSelectionState?) {
        // A null state leaves both stacks and the screen as they are.
        if (state == null) return
        // The pre-purchase state is pushed before the new one is shown, so undo returns to it.
        // Clearing redo drops any branch that the new state replaces.
        undoStack.push(buildAvatarRequest())
        redoStack.clear()
        updateUndoRedoButtons()
        // hiddenIdsLive holds the unticked cart items. Null or empty means everything was bought,
        // so the flag is set; one unticked id leaves it false and the new state is only shown, not
        // saved.
        isSaveAfterPurchase = (cartController.createViewModel.hiddenIdsLive.value as Set<*>?).isNullOrEmpty()
        // Shows the rebuilt state. When it is on screen, onAvatarChanged sees isSaveAfterPurchase
        // and saves.
        AvatarInfoTask(this, state).execute()
    }

    /** Set while a fully bought selection is being shown; it is saved once it is (onAvatarChanged). */
    var isSaveAfterPurchase = false

    /** A clothes change is about to be applied: the current state is kept for undo. */
    fun prepareClothesChange() {
        // Same order as handleClothesStageChanged: snapshot first, then clear redo, then refresh
        // the buttons, so the snapshot holds the state from before the change.
        undoStack.push(buildAvatarRequest())
        redoStack.clear()
        updateUndoRedoButtons()
    }

    /** VIP ended while a VIP unlock was pending: the editor reloads the current avatar state. */
    fun resetEditing() {
        pendingVipUnlockFlag = false
        // Reloads from currentAvatarInfo with !!, so an avatar must already be loaded.
        AvatarInfoTask(this, currentAvatarInfo!!).execute()
    }
    /**
     * Each helper supplies the item decoration for one list. onCreate removes and re-adds it, so
     * binding twice never stacks two copies of the same decoration.
     */
    val featureDecorHelper = ImageConfigHolder()
    val colorDecorHelper = ViewSpec()
    val clothesDecorHelper = LayoutConfig()
    val suitDecorHelper = ClothesAdapterLayout()
    val pageHelper: ClothesSelectionLayoutHelper
    val onboardingHelper: OnboardingHelper

    init {
        // The pager helper starts with isFirstSelection set; the onboarding helper keeps this
        // activity for the option list's guide observers.
        val helper = ClothesSelectionLayoutHelper()
        helper.isFirstSelection = true
        pageHelper = helper
        onboardingHelper = OnboardingHelper(this)
    }

    fun refreshSuitSelection(flag: Boolean) {
        // Both the current selection and clothesConfig must be loaded; the !! calls throw
        // otherwise.
        val selectMap = currentAvatarInfo!!.clothesSelectMap
        val suitGroup: ClothesCategory = clothesConfig!!.cache.findCategory("suit")
        val affectInfo: ClothesIndex = clothesConfig!!.preferences
        var info: ClothesUIUnitInfo? = null
        // The first suit whose parts match the currently worn clothes
        for (unit: ClothesUIUnitInfo in suitGroup.units) {
            // Suits with no entry in itemsByType are skipped.
            val map = affectInfo.itemsByType[unit.unitID] as Map<*, *>? ?: continue
            // A suit matches on an equal non-null jumpsuit, or on equal tops and pants, or on
            // equal coat and pants. For example, worn tops=a and pants=b match a suit mapping
            // tops=a, pants=b; without worn pants only a jumpsuit can match.
            if ((selectMap["jumpsuits"] != null && selectMap["jumpsuits"] == map["jumpsuits"]) ||
                (selectMap["tops"] != null && selectMap["tops"] == map["tops"] && selectMap["pants"] != null && selectMap["pants"] == map["pants"]) ||
                (selectMap["coat"] != null && selectMap["coat"] == map["coat"] && selectMap["pants"] != null && selectMap["pants"] == map["pants"])
            ) {
                info = unit
                break
            }
        }
        // Null when no suit matched, so a stale pick never survives. The first match in units
        // order wins, and ClothesGroups.refresh(flag) then updates the suit list.
        selectedSuit = info
        ClothesGroups.refresh(flag)
    }

    /** Leaving the editor (back, close): asks to save first when there are edits. */
    fun exitPage() = exitAvatarEditor()

    fun exitAvatarEditor() {
        // An empty undo stack means nothing was edited, so the editor closes with code 0
        // (Activity.RESULT_CANCELED) and no dialog.
        if (!undoStack.empty()) {
            // No dialog fragment is added to an activity that is already finishing.
            if (isFinishing) {
                return
            }
            val pageState: EditCategory = getPageState().currentTab
            // The first when logs the new-avatar exit alert event and the second the edit-wide
            // one; BEAUTY logs neither.
            when (pageState) {
                EditCategory.FIRST_FACE -> {
                    AnalyticsLogger.logEvent("App_FirstAvatarCreate_NewAvatarPage_ExitAlert_Show")
                }
                EditCategory.NON_FIRST_FACE -> {
                    AnalyticsLogger.logEvent("App_NonFirstAvatarCreate_NewAvatarPage_ExitAlert_Show")
                }
                else -> {}
            }
            when (pageState) {
                EditCategory.FIRST_FACE, EditCategory.NON_FIRST_FACE -> {
                    AnalyticsLogger.logEvent("App_AvatarEdit_ExitAlert_Show")
                }
                EditCategory.CLOTHES -> {
                    AnalyticsLogger.logEvent("App_ClothEdit_ExitAlert_Show")
                }
                else -> {}
            }
            // The dialog gets empty arguments and the tag "SaveAvatar". Its choices return through
            // this activity's DialogListener methods, which log them as save, discard and close.
            val beginTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            val newInstance: Fragment = InfoDialogFragment()
            newInstance.arguments = Bundle()
            beginTransaction.add(newInstance, "SaveAvatar")
            beginTransaction.commit()
        } else {
            setResult(0)
            finish()
        }
    }

    fun hideLoadingViews() {
        progressContainer!!.visibility = View.GONE
        progressIcon!!.visibility = View.GONE
        progressLayer!!.visibility = View.GONE
        // Removing the animation stops the rotation that showLoadingViews started.
        progressIcon!!.animation = null
        // Runs at most once per activity, and only when the questionnaire is enabled.
        if (isQuestionnaireEnabled && isFirstShow) {
            isFirstShow = false
            // Only when the question has not been shown and origin is one of the AI values. It
            // queues an AvatarRunnable that renders the current avatar at the ViewDimens size,
            // with CreateAvatarCallback receiving the result.
            if (!isQuestionShown && isAiSource()) {
                val currentTimeMillis: Long = System.currentTimeMillis()
                val avatarInfo = currentAvatarInfo!!
                val callback = CreateAvatarCallback(this)
                EventBus.execute(
                    AvatarRunnable(avatarInfo, callback, ViewDimens.width, ViewDimens.height, ViewDimens.scale, 1)
                )
            }
        }
    }

    /**
     * Never true while the first avatar is created. AbTestFlags.bannerChecked is set whenever ads
     * are enabled, even if the remote banner flag turns out false.
     */
    fun shouldShowBanner(): Boolean {
        val creatingFirstAvatar = isCreatingFirstAvatar()
        var result = false
        // A first-avatar session never shows the banner, whatever the remote flag says.
        if (!creatingFirstAvatar && CoinViewModel.getInstance().canBuyWithDiamonds()) {
            AbTestFlags.bannerChecked = true
            if (IssueBridge.getBooleanFromIssue("issue-84rt01a5d", "banner_type1", false)) {
                result = true
            }
        }
        return result
    }

    fun getInterstitialPlacement(): String {
        // Beauty is tested before face. A beauty page therefore always gets
        // "App_MakeupSave_Interstitial", whatever "is_face" holds; only pages that are neither get
        // the clothes name.
        val logName: String
        if (isBeautyMode()) {
            // AbTestFlags.functionChecked makes the "enable_function" lookup happen only while the
            // flag is unset.
            if (!AbTestFlags.functionChecked) {
                AbTestFlags.functionChecked = true
                IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false)
            }
            IssueBridge.logValue("issue-84rt00244", "ad_chance_makeupsave_interstitial", null)
            logName = "App_MakeupSave_Interstitial"
        } else if (isFaceMode()) {
            IssueBridge.logEvent("ad_chance_facesave_interstitial")
            logName = "App_FaceSave_Interstitial"
        } else {
            IssueBridge.logEvent("ad_chance_clothsave_interstitial")
            logName = "App_ClothSave_Interstitial"
        }
        return logName
    }

    fun getSourceName(): String {
        val intent: Intent? = intent
        // A missing intent or extra counts as 0 and gives "", so saveAvatarInfo leaves Source out
        // of its params. For example, 4 gives "PoseCreat".
        return when (intent?.getIntExtra("Source", 0) ?: 0) {
            1 -> "Gallery"
            2 -> "StickerCreat"
            3 -> "StickerEdit"
            4 -> "PoseCreat"
            5 -> "PoseEdit"
            6 -> "Face"
            7 -> "Clothes"
            8 -> "Mission"
            9 -> "Dialog"
            else -> ""
        }
    }

    fun getPageState(): AvatarTracker {
        // The tracker is built once per activity; later calls return it unchanged, even if the
        // intent changes.
        if (trackerValue == null) {
            val isFaceMode: Boolean = isFaceMode()
            val isCreatingFirstAvatar: Boolean = isCreatingFirstAvatar()
            val isBeautyMode: Boolean = isBeautyMode()
            val editState = AvatarTracker()
            // Precedence is first avatar, then beauty, then face, then clothes. For example,
            // "is_create_first_avatar" and "is_beauty" both true give FIRST_FACE.
            val determineCategory: EditCategory = when {
                isCreatingFirstAvatar -> EditCategory.FIRST_FACE
                isBeautyMode -> EditCategory.BEAUTY
                isFaceMode -> EditCategory.NON_FIRST_FACE
                else -> EditCategory.CLOTHES
            }
            editState.currentTab = determineCategory
            when (determineCategory) {
                EditCategory.CLOTHES -> {
                    // The tracker gets the stored flag, so it is false on the first visit ever,
                    // and the stored flag is then set so every later visit reads true.
                    editState.isClothesPageItemShown =
                        PreferenceUtils.getBoolean("CreateAvatar", "isClothesPageItemShown", false)
                    if (!editState.isClothesPageItemShown) {
                        PreferenceUtils.putBoolean("CreateAvatar", "isClothesPageItemShown", true)
                    }
                }
                EditCategory.NON_FIRST_FACE, EditCategory.BEAUTY -> {
                    editState.isContainMakeupPageItemShown =
                        PreferenceUtils.getBoolean("CreateAvatar", "isContainMakeupPageItemShown", false)
                    if (!editState.isContainMakeupPageItemShown) {
                        PreferenceUtils.putBoolean("CreateAvatar", "isContainMakeupPageItemShown", true)
                    }
                }
                else -> {}
            }
            trackerValue = editState
            // The same tracker object is handed to avatarViewModel, so avatarViewModel must
            // already be set (onCreate does this first).
            avatarViewModel!!.purchaseEvents = editState
        }
        return trackerValue!!
    }

    fun buildAvatarRequest(): AvatarInfoTask {
        // Wraps ClothesSelectionState.copy of the current state, not the live object, so that
        // later edits to currentAvatarInfo are not meant to alter the undo entry; the !! throws if
        // copy returns null.
        return AvatarInfoTask(this, ClothesSelectionState.copy(currentAvatarInfo)!!)
    }

    /** finishWithSave under the name ActivityTask (save, then the interstitial) calls. */
    fun completeCreation(isEdited: Boolean) = finishWithSave(isEdited)

    fun finishWithSave(isEdited: Boolean) {
        // Face mode reports test-group save events and splits them into beauty and face-only.
        // Clothes mode makes one testgroup lookup, guarded by remoteConfigFetched, then logs the
        // clothes save.
        val faceMode = isFaceMode()
        var originExtra: String? = null
        if (faceMode) {
            AvatarUtils.reportTestGroupEvent("facepage_save_success")
            if (isFromHome && AvatarUtils.getTestGroupLevel() == 2) {
                AvatarUtils.reportTestGroupEvent("originhome_savesuccess")
            }
            if (isBeautyMode()) {
                AvatarUtils.reportTestGroupEvent("beautypage_save_success")
                if (!AbTestFlags.homepageTestChecked && IssueBridge.enabled) {
                    AbTestFlags.homepageTestChecked = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                }
                IssueBridge.logValue("issue-84rszyrhu", "makeup_save_success", null)
            } else {
                AvatarUtils.reportTestGroupEvent("onlyfacepage_save_success")
                if (intent.getBooleanExtra("is_from_reward_video", false)) {
                    AvatarUtils.reportTestGroupEvent("videounlock_save_success")
                }
            }
        } else {
            if (!AvatarUtils.remoteConfigFetched && IssueBridge.enabled) {
                AvatarUtils.remoteConfigFetched = true
                IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
            }
            IssueBridge.logValue("issue-84rt02f3m", "clothespage_save_success", null)
        }
        val pageState: AvatarTracker = getPageState()
        // hasChanges is what decides the Gender value: true gives "male" and false gives "female".
        val isMale: Boolean = currentAvatarInfo!!.hasChanges
        val intent: Intent? = intent
        if (intent != null) {
            originExtra = intent.getStringExtra("Origin")
            origin = originExtra
        }
        val hashMap: MutableMap<String, String> = HashMap()
        hashMap["Gender"] = if (isMale) "male" else "female"
        var method = "Manual"
        // Only the two AI origins give Method "AI"; any other origin, including none, gives
        // "Manual".
        if (originExtra == "AI_TakePhoto" || originExtra == "AI_Photo") {
            method = "AI"
        }
        hashMap["Method"] = method
        when (pageState.currentTab) {
            EditCategory.FIRST_FACE -> hashMap.size
            EditCategory.NON_FIRST_FACE -> hashMap.size
            else -> {}
        }
        // The preference makes this gift happen once per install. The amount is the multiplier
        // times 2000, truncated; for example, 1.5 gives 3000 coins.
        if (!PreferenceUtils.getBoolean("CoinTask", "isClaimCreateFirstAvatarGift", false)) {
            PreferenceUtils.putBoolean("CoinTask", "isClaimCreateFirstAvatarGift", true)
            val coins = (AbTestFlags.coinMultiplier() * 2000).toInt()
            CoinViewModel.getInstance().addCoins(coins)
        }
        if (pendingVipUnlockFlag) {
            CoinViewModel.getInstance().vipRewardLive.postValue(true)
            pendingVipUnlockFlag = false
        }
        // The caller gets RESULT_OK (-1) when edited and RESULT_CANCELED (0) otherwise. Both carry
        // the edited and new flags and the avatar's name as "UUID".
        if (isRequireResult) {
            val resultIntent = Intent()
            resultIntent.putExtra("is_avatar_edited", isEdited)
            resultIntent.putExtra("is_new_avatar", isNewAvatar)
            resultIntent.putExtra("UUID", currentAvatarInfo!!.avatarName)
            if (isEdited) {
                setResult(-1, resultIntent)
            } else {
                setResult(0, resultIntent)
            }
            finish()
        } else {
            // The "from" label prefers NewAvatar_Save, then Face_Save, then Cloth_Save.
            val from: String = if (isNewAvatar) "NewAvatar_Save" else if (isFaceMode()) "Face_Save" else "Cloth_Save"
            // The first-avatar path adds a launch flag and forwards the launching intent's data
            // URI with target "intentTarget", so MainActivity can go on to it; other saves start
            // MainActivity with "from" only.
            if (isCreatingFirstAvatar()) {
                val data: Uri? = getIntent().data
                val mainIntent = Intent(this, MainActivity::class.java)
                mainIntent.putExtra("from", from)
                mainIntent.addFlags(32768)
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    mainIntent.putExtra("target", "intentTarget")
                    mainIntent.data = data
                }
                ScreenUtils.startWithTransition(this, 2130771995, mainIntent, 2130771995)
            } else {
                val mainIntent = Intent(this, MainActivity::class.java)
                mainIntent.putExtra("from", from)
                ScreenUtils.startWithTransition(this, 2130771995, mainIntent, 2130771995)
            }
        }
    }

    fun isAvatarLoaded(): Boolean {
        val view = avatarView
        return view != null && view.isLoaded
    }

    fun isBeautyMode(): Boolean {
        // With no intent this reports beauty mode. The extra defaults to false, so beauty mode has
        // to be asked for.
        val intent: Intent = intent ?: return true
        return intent.getBooleanExtra("is_beauty", false)
    }

    fun isFaceMode(): Boolean {
        // The extra defaults to true, so an intent without "is_face" opens face mode; clothes mode
        // needs "is_face" set to false.
        val intent: Intent = intent ?: return true
        return intent.getBooleanExtra("is_face", true)
    }

    fun isCreatingFirstAvatar(): Boolean =
        intent?.getBooleanExtra("is_create_first_avatar", false) ?: false

    fun isAiSource(): Boolean = "AI_Photo" == origin || "AI_TakePhoto" == origin

    /** The save that waited for the question dialog to close. */
    fun runPendingAction() = submitEdits()

    /**
     * The first edit marks the avatar as changed and enables Next, which starts disabled and
     * dimmed while the first avatar is created.
     */
    fun onAvatarEdited() {
        isAvatarDirty = true
        nextText!!.isEnabled = true
        nextText!!.alpha = 1f
    }

    fun saveAvatarInfo(info: ClothesSelectionState?) {
        // A null state or a save already running (isApplying) is ignored, so a double tap queues
        // one save.
        if (info == null) {
            return
        }
        if (isApplying) {
            return
        }
        isApplying = true
        showProgressDialog(false)
        // An empty avatarName marks a new avatar: it grants one locked-avatar coin here and later
        // adds the Count param and the new-avatar task counters.
        val hasName = !TextUtils.isEmpty(info.avatarName)
        if (!hasName) {
            DialogHelper.grantLockedAvatarCoins(1)
        }
        val avatarCount: Int = AvatarRepository.getInstance().getAvatarCount()
        RewardAnalytics.logEvent(AppUtils.getRemoteYamlValue(), this)
        val renderer: EditorViewHolder = EditorViewHolder.getInstance()
        val width: Int = ViewDimens.width
        val height: Int = ViewDimens.height
        val color: Int = resources.getColor(2131099737)
        val config: ServiceBundle = clothesConfig!!
        val decodeConfig = config.decodeConfig
        val intent: Intent? = intent
        val setSelected: Boolean
        // Whether the saved avatar becomes the selected one: "is_set_selected_avatar" false forces
        // no. VIP, TestGroup7 or disabled test groups force yes; otherwise the avatar count must
        // stay under the daily gift limit plus the coin purchase count, so 3 avatars against a
        // limit of 2 plus 1 purchase give false.
        if (if (intent == null) false else !intent.getBooleanExtra("is_set_selected_avatar", true)) {
            setSelected = false
        } else if (CoinViewModel.getInstance().isVipActive || AvatarUtils.getTestGroup() == "TestGroup7" || !AvatarUtils.isTestGroupEnabled()) {
            setSelected = true
        } else {
            val count = AvatarRepository.getInstance().getAvatarCount()
            val purchaseCount = PreferenceUtils.getInt(0, "AvatarPurchase", "CoinPurchaseCount")
            setSelected = count < DailyGiftStorage.getDailyGiftLimit() + purchaseCount
        }
        val task = AvatarSaveTask(info, width, height, color, decodeConfig, config.layerConfig, config.backgroundConfig, setSelected)
        val callback = CreateAvatarCallback(this)
        // The render-and-save work is queued on EventBus with CreateAvatarCallback as its
        // callback. Everything after this line is logging and runs right away, not after the save
        // completes.
        EventBus.execute(TaskRunnable(25, renderer, task, callback))
        val tracker: AvatarTracker = trackerValue!!
        val source: String = getSourceName()
        val hasChanged: Boolean = hasAvatarChanged(info)
        // The first VIP tag, if any, is logged as isVIP.
        val vipTags = avatarViewModel!!.vipTags.value as List<String>?
        val isVip: String? = vipTags?.firstOrNull()
        // Both flags are read before the writes further down, so a first save still sees false.
        val featureSaved = PreferenceUtils.getBoolean("Splash", "isFeatureSaved", false)
        val clothesSaved = PreferenceUtils.getBoolean("Splash", "isClothesSaved", false)
        val category: EditCategory = tracker.currentTab
        // hasAvatarChanged compares with the stored record, and a new avatar always counts as
        // changed.
        if (hasChanged) {
            if (category == EditCategory.FIRST_FACE || category == EditCategory.NON_FIRST_FACE) {
                val faceParams = HashMap<String, String>()
                AvatarTracker.putItemId(faceParams, info, "face")
                AvatarTracker.putItemId(faceParams, info, "facialhair")
                AvatarTracker.putItemId(faceParams, info, "lefteye")
                AvatarTracker.putItemId(faceParams, info, "lefteyebrow")
                AvatarTracker.putItemId(faceParams, info, "nose")
                AvatarTracker.putItemId(faceParams, info, "mouth")
                AvatarTracker.putItemId(faceParams, info, "freckle")
                AvatarTracker.putItemId(faceParams, info, "beard")
                AvatarTracker.putItemName(faceParams, info, "glasses")
                AvatarTracker.putItemName(faceParams, info, "accessory")
                faceParams.size
                if (category == EditCategory.FIRST_FACE) {
                    faceParams.size
                }
            }
            if (category == EditCategory.FIRST_FACE || category == EditCategory.NON_FIRST_FACE) {
                val makeupParams = HashMap<String, String>()
                AvatarTracker.putEyeItemId(makeupParams, info, "lefteyeshadow")
                AvatarTracker.putEyeItemId(makeupParams, info, "lefteyeliner")
                AvatarTracker.putEyeItemId(makeupParams, info, "lefteyelash")
                AvatarTracker.putEyeItemId(makeupParams, info, "lefteyebrowpierced")
                AvatarTracker.putEyeItemId(makeupParams, info, "lipspierced")
                AvatarTracker.putEyeItemId(makeupParams, info, "nosepierced")
                AvatarTracker.putEyeItemId(makeupParams, info, "facesticker")
                AvatarTracker.putEyeItemId(makeupParams, info, "blush")
                makeupParams.size
                if (category == EditCategory.FIRST_FACE) {
                    makeupParams.size
                }
            }
            val params = HashMap<String, Any>()
            if (!TextUtils.isEmpty(source)) {
                params["Source"] = source
            }
            if (!TextUtils.isEmpty(isVip)) {
                params["isVIP"] = isVip!!
            }
            when (category) {
                EditCategory.NON_FIRST_FACE -> {
                    if (!hasName) {
                        val count = avatarCount + 1
                        // The count is the stored avatar count plus this one, capped in the label:
                        // 9 stored gives "10" and 10 stored gives "10+".
                        params["Count"] = if (count <= 10) count.toString() else "10+"
                    }
                    params["HairOrigin"] = AvatarTracker.getItemId("facialhair", info)
                    params.size
                    // Sticker, mission and pose creation log the non-first save. Gallery logs both
                    // its own event and the non-first one, each after the one-time homepage test
                    // lookup.
                    when (source) {
                        "StickerCreat", "Mission", "PoseCreat" -> {
                            if (!AbTestFlags.homepageTestChecked && IssueBridge.enabled) {
                                AbTestFlags.homepageTestChecked = true
                                IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                            }
                            IssueBridge.logValue("issue-84rszyrhu", "nonfirst_avatar_savesuccess", null)
                        }
                        "Gallery" -> {
                            if (!AbTestFlags.homepageTestChecked && IssueBridge.enabled) {
                                AbTestFlags.homepageTestChecked = true
                                IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                            }
                            IssueBridge.logValue("issue-84rszyrhu", "avatargallery_savesuccess", null)
                            if (!AbTestFlags.homepageTestChecked && IssueBridge.enabled) {
                                AbTestFlags.homepageTestChecked = true
                                IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                            }
                            IssueBridge.logValue("issue-84rszyrhu", "nonfirst_avatar_savesuccess", null)
                        }
                        else -> {}
                    }
                }
                EditCategory.CLOTHES -> {
                    params.size
                    AppsFlyerLib.getInstance().logEvent(BaseApplication.instance, "App_ClothEdit_TotalSave_Success", params)
                    val unitMap: Map<String, String>? = info.clothesSelectMap
                    // With no clothes map the SuccessID event is posted without parameters. With
                    // at most 10 entries each slot and item pair becomes a parameter. With more
                    // than 10, nothing is posted.
                    if (unitMap == null) {
                        if (TestSolutionUtils.analyticsEnabled) {
                            if (TestSolutionUtils.debugEnabled) {
                                Log.d("SparkleAnalytics", "logEvent: App_ClothEdit_TotalSave_SuccessID, parameters: null")
                            }
                            Database.dbHandler.post(AnalyticsEvent("App_ClothEdit_TotalSave_SuccessID", false, null, 18))
                        }
                    } else if (unitMap.size <= 10) {
                        val eventParams = EventRequest(0)
                        for ((key, value) in unitMap) {
                            eventParams.putParam(key as String, value as String)
                        }
                        if (TestSolutionUtils.analyticsEnabled) {
                            if (TestSolutionUtils.debugEnabled) {
                                Log.d("SparkleAnalytics", "logEvent: App_ClothEdit_TotalSave_SuccessID, parameters: $eventParams")
                            }
                            Database.dbHandler.post(AnalyticsEvent("App_ClothEdit_TotalSave_SuccessID", false, eventParams, 18))
                        }
                    }
                }
                else -> {}
            }
        } else {
            val params = HashMap<String, Any>()
            if (!TextUtils.isEmpty(source)) {
                params["Source"] = source
            }
            when (category) {
                EditCategory.CLOTHES -> {
                    params.size
                    AppsFlyerLib.getInstance().logEvent(BaseApplication.instance, "App_ClothEdit_TotalUnchangeSave_Success", params)
                }
                else -> {}
            }
        }
        // Records the first feature and clothes saves ever; the stored flag only changes from
        // false to true.
        when (category) {
            EditCategory.NON_FIRST_FACE -> {
                if (!featureSaved) {
                    PreferenceUtils.putBoolean("Splash", "isFeatureSaved", true)
                }
            }
            EditCategory.CLOTHES -> {
                if (!clothesSaved) {
                    PreferenceUtils.putBoolean("Splash", "isClothesSaved", true)
                }
            }
            else -> {}
        }
        when (category) {
            EditCategory.FIRST_FACE, EditCategory.NON_FIRST_FACE -> {
                AppHelper.logAppsFlyerEvent("face_save", null)
                AbTestFlags.reportSave("face_save")
                // The face experiment counter only moves for existing avatars (hasName); clothes
                // and beauty saves always move theirs.
                if (hasName) {
                    IssueBridge.runOrQueue(ExperimentToggleTask("app_face_save", 5))
                }
            }
            EditCategory.CLOTHES -> {
                IssueBridge.runOrQueue(ExperimentToggleTask("app_cloth_save", 5))
                AppHelper.logAppsFlyerEvent("cloth_save", null)
                AbTestFlags.reportSave("clothes_save")
            }
            EditCategory.BEAUTY -> {
                IssueBridge.runOrQueue(ExperimentToggleTask("app_beauty_save", 5))
                AbTestFlags.reportSave("makeup_save")
            }
            else -> {}
        }
        val tracker3: AvatarTracker = trackerValue!!
        when (tracker3.currentTab) {
            EditCategory.BEAUTY -> {
                val makeupParams = AvatarTracker.buildAvatarParams(info)
                makeupParams.size
                if (!PreferenceUtils.getBoolean("Splash", "isMakeupSaved", false)) {
                    PreferenceUtils.putBoolean("Splash", "isMakeupSaved", true)
                    makeupParams.size
                }
            }
            else -> {}
        }
        // Outside face mode, this works out which clothes slots differ from the loaded avatar and
        // whether the worn suit was changed.
        if (!isFaceMode()) {
            val tracker4: AvatarTracker = trackerValue!!
            var suitInfo: ClothesUIUnitInfo? = null
            for (group: ClothesCategory in clothesConfig!!.cache.categories) {
                if (TextUtils.equals(group.name, "suit")) {
                    // The first category named "suit" gives the current default clothes; suitInfo
                    // stays null when there is none.
                    suitInfo = currentAvatarInfo!!.findDefaultClothes(group, clothesConfig!!.preferences)
                    break
                }
            }
            val suitParts: MutableMap<String, String> = HashMap()
            if (suitInfo != null && suitInfo.clothesList != null) {
                // The suit's own slots, from itemsByType, when the suit has a clothes list;
                // changes in these slots count as a suit change, not as single items.
                val affected = clothesConfig!!.preferences.itemsByType[suitInfo.unitID] as Map<String, String>?
                if (affected != null) {
                    suitParts.putAll(affected)
                }
            }
            val rawUnits = rawAvatarInfo!!.clothesSelectMap
            val currentUnits = currentAvatarInfo!!.clothesSelectMap
            // Clothes of the current avatar that differ from the ones it started with
            val changedUnits: MutableMap<String, String> = HashMap()
            var suitChanged = false
            for ((key, value) in currentUnits) {
                // Each current slot whose item equals the loaded one is skipped; rawAvatarInfo
                // must be set, as the !! requires.
                if (TextUtils.equals(value as CharSequence?, rawUnits!![key] as CharSequence?)) {
                    continue
                }
                if (suitParts.containsKey(key)) {
                    suitChanged = true
                    continue
                }
                // Items equal to the three "000" IDs are not recorded as changes.
                if (!TextUtils.equals("neckbsc000", value as CharSequence?) &&
                    !TextUtils.equals("glasses000", value as CharSequence?) &&
                    !TextUtils.equals("accessory000", value as CharSequence?)
                ) {
                    changedUnits[key as String] = value as String
                }
            }
            // For example, with suit slots tops and pants and tops changed from t1 to t2, only
            // "suit" is added, with the suit's unit ID, and only when the suit has a color list.
            if (suitChanged && suitInfo != null && suitInfo.colorList != null) {
                changedUnits["suit"] = suitInfo.unitID
            }
            if (tracker4.currentTab == EditCategory.CLOTHES) {
                val categoryParams: MutableMap<String, String> = HashMap()
                for ((key, value) in changedUnits) {
                    // Slots without a category name are dropped.
                    val categoryName: String? = AvatarTracker.mapCategoryName(key)
                    if (categoryName == null || TextUtils.isEmpty(categoryName)) {
                        continue
                    }
                    categoryParams[categoryName] = value
                }
                if (!categoryParams.isEmpty()) {
                    categoryParams.size
                }
            }
            // Every clothes-mode save moves cloth_total_save by 1; cloth_color_save also moves
            // when the state has any clothes colors.
            IssueBridge.runOrQueue(ExperimentToggleTask("cloth_total_save", 1))
            if (info.clothesColorMap.size > 0) {
                IssueBridge.runOrQueue(ExperimentToggleTask("cloth_color_save", 1))
            }
            if (!AbTestFlags.homepageTestChecked && IssueBridge.enabled) {
                AbTestFlags.homepageTestChecked = true
                IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
            }
            IssueBridge.logValue("issue-84rszyrhu", "clothes_savesuccess", null)
        }
        // Editing an existing face moves FaceTask. A new avatar sets functionChecked and reads
        // enable_function: when it is on, CreateAvatar moves, plus CreateFemaleAvatar when
        // hasChanges is false; when it is off, CreateAvatarTask moves.
        if (isFaceMode()) {
            if (hasName) {
                if (!isBeautyMode()) {
                    if (!AvatarUtils.remoteConfigFetched && IssueBridge.enabled) {
                        AvatarUtils.remoteConfigFetched = true
                        IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
                    }
                    IssueBridge.logValue("issue-84rt02f3m", "faceedit_save_success", null)
                }
                TaskCenterManager.incrementTask("FaceTask")
            } else {
                val taskCenter = TaskCenterManager
                val isMale: Boolean = info.hasChanges
                AbTestFlags.functionChecked = true
                if (IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false)) {
                    taskCenter.incrementTask("CreateAvatar")
                    if (!isMale) {
                        taskCenter.incrementTask("CreateFemaleAvatar")
                    }
                } else {
                    taskCenter.incrementTask("CreateAvatarTask")
                }
            }
        }
    }

    fun submitEdits() {
        // For a first avatar, each selected item that isLocked keeps is unlocked through
        // CoinViewModel before saving, so this path never reaches the cart.
        if (isCreatingFirstAvatar()) {
            val selection = avatarViewModel!!.getCurrentSelection()
            val items = (selection.items as Iterable<Any?>).asSequence()
                .map(ClothesFilterLambda.toUnlockItem)
                .filter(ClothesFilterLambda.isLocked)
            for (item in items) {
                CoinViewModel.getInstance()
                CoinViewModel.unlockItem(item as UnlockItem)
            }
        }
        val hasLockedItems: Boolean
        if (!isCreatingFirstAvatar()) {
            // A locked count of null or 0 means nothing to pay for, and a first avatar is never
            // treated as having priced items.
            val lockedCount = (avatarViewModel!!.priceLabelSource.value as LiveData<*>).value as Int?
            hasLockedItems = (lockedCount ?: 0) > 0
        } else {
            hasLockedItems = false
        }
        if (hasLockedItems) {
            when (getPageState().currentTab) {
                EditCategory.FIRST_FACE, EditCategory.NON_FIRST_FACE -> {
                    AnalyticsLogger.logEvent("App_AvatarEdit_PurchaseButton_Clicked")
                }
                EditCategory.CLOTHES -> {
                    AnalyticsLogger.logEvent("App_ClothEdit_PurchaseButton_Clicked")
                }
                else -> {}
            }
            // When the dress source is "viparea", the VIP page opens with request code 101, which
            // onActivityResult handles.
            if ("viparea" == avatarViewModel!!.getDressLiveData().value) {
                ScreenUtils.openVipPage(this, 101, "clothes")
            } else {
                val controller: AvatarCreateController = cartController
                val pageMode: Int? = controller.editViewModel.getSelectedCount()
                // A selected count of exactly 2 moves the clothshoppingcart_show experiment
                // counter; any other value, null included, does not.
                if (pageMode != null && pageMode == 2) {
                    IssueBridge.runOrQueue(ExperimentToggleTask("clothshoppingcart_show", 1))
                }
                val lists = controller.editViewModel.getEquippedAndOwned()
                val rawFeatureList = lists.first as List<*>
                val rawClothesList = lists.second as List<*>
                val createViewModel = controller.createViewModel
                // The cart view model gets fresh feature and clothes lists and an empty checked
                // set every time the cart opens, so earlier checks do not carry over; the avatar the
                // cart opens for (artStyle) is what the purchase rebuilds the selection on.
                createViewModel.featureList.value = rawFeatureList
                createViewModel.clothesList.value = rawClothesList
                createViewModel.checkedItems.value = LinkedHashSet<Any>()
                controller.editViewModel.artStyle = ClothesSelectionState.copy(currentAvatarInfo)
                ShoppingCartDialog().show(controller.activity.supportFragmentManager, "ShoppingCart")
            }
            if (pendingVipUnlockFlag) {
                CoinViewModel.getInstance().showVipReward(this)
                pendingVipUnlockFlag = false
            }
        } else {
            // Nothing is priced: the save events are logged only when the avatar differs from its
            // stored record, and the avatar is then saved.
            val tracker: AvatarTracker = getPageState()
            val changed: Boolean = hasAvatarChanged(currentAvatarInfo!!)
            val isMale: Boolean = currentAvatarInfo!!.hasChanges
            if (changed) {
                val hashMap = HashMap<String, Any>()
                hashMap["Gender"] = if (isMale) "Boy" else "Girl"
                val category: EditCategory = tracker.currentTab
                when (category) {
                    EditCategory.FIRST_FACE -> {
                        hashMap.size
                        AppsFlyerLib.getInstance().logEvent(BaseApplication.instance, "App_FirstAvatarCreate_NewAvatarPage_Save_Success", hashMap)
                        mobi.elmerio.selvolix.analytics.FlurryEvents.logEventMap("App_FirstAvatarCreate_NewAvatarPage_Save_Success", hashMap)
                    }
                    EditCategory.NON_FIRST_FACE -> {
                        AnalyticsLogger.logEvent("App_NonFirstAvatarCreate_NewAvatarPage_Save_Success")
                    }
                    else -> {}
                }
                when (category) {
                    EditCategory.FIRST_FACE, EditCategory.NON_FIRST_FACE -> {
                        AnalyticsLogger.logEvent("App_AvatarEdit_Save_Success")
                    }
                    EditCategory.CLOTHES -> {
                        AnalyticsLogger.logEvent("App_ClothEdit_Save_Success")
                    }
                    else -> {}
                }
            }
            val tracker2: AvatarTracker = getPageState()
            val avatarInfo: ClothesSelectionState = currentAvatarInfo!!
            when (tracker2.currentTab) {
                EditCategory.BEAUTY -> {
                    AvatarTracker.buildAvatarParams(avatarInfo).size
                }
                else -> {}
            }
            saveAvatarInfo(currentAvatarInfo)
        }
    }

    fun showLoadingViews() {
        progressContainer!!.visibility = View.VISIBLE
        progressIcon!!.visibility = View.VISIBLE
        progressLayer!!.visibility = View.GONE
        // The rotation is only attached when none is running, so repeated calls do not restart the
        // spin.
        if (progressIcon!!.animation == null) {
            val animation: RotateAnimation = RotationAnimation.createRotateAnimation()
            progressIcon!!.animation = animation
        }
    }

    fun setAvatarOffset(flag: Boolean) {
        // 66 dp when the banner or panel is up and 20 dp otherwise, converted to pixels and
        // applied as translationY.
        val offset: Int = ScreenUtils.dpToPx(if (flag) 66 else 20)
        avatarView!!.translationY = offset.toFloat()
    }

    fun updateUndoRedoButtons() {
        // Both buttons stay disabled until avatarView exists, whatever the stacks hold.
        undoButton!!.isEnabled = avatarView != null && !undoStack.isEmpty()
        redoButton!!.isEnabled = avatarView != null && !redoStack.isEmpty()
    }

    /** The save has finished (CreateAvatarFinishTask): its progress dialog goes and edits resume. */
    fun onSaveFinished() {
        dismissLoadingDialog()
        isApplying = false
    }

    /** Undo and redo swap the whole avatar: edits are held back until the new one is shown. */
    fun beforeAvatarChange() {
        isApplying = true
    }

    fun onAvatarChanged() {
        // isApplying is cleared before saveAvatarInfo runs, because that method returns at once
        // while the flag is set; the purchase save would otherwise be dropped.
        isApplying = false
        updateUndoRedoButtons()
        if (isSaveAfterPurchase) {
            // The flag is cleared first, so only the first avatar change after a full purchase
            // triggers a save.
            isSaveAfterPurchase = false
            saveAvatarInfo(currentAvatarInfo)
        }
    }

    /** After the avatar changed the worn suit is picked again; with flag it is scrolled into view. */
    fun refreshFeatures(flag: Boolean) {
        refreshSuitSelection(flag)
    }

    override fun onClear() {
        // These are the exit dialog's close choice; only analytics run and the editor stays open.
        val category: EditCategory = getPageState().currentTab
        when (category) {
            EditCategory.FIRST_FACE -> {
                AnalyticsLogger.logEvent("App_FirstAvatarCreate_NewAvatarPage_ExitAlert_Close_Clicked")
            }
            EditCategory.NON_FIRST_FACE -> {
                AnalyticsLogger.logEvent("App_NonFirstAvatarCreate_NewAvatarPage_ExitAlert_Close_Clicked")
            }
            else -> {}
        }
        when (category) {
            EditCategory.FIRST_FACE, EditCategory.NON_FIRST_FACE -> {
                AnalyticsLogger.logEvent("App_AvatarEdit_ExitAlert_Cancel_Clicked")
            }
            EditCategory.CLOTHES -> {
                AnalyticsLogger.logEvent("App_ClothEdit_ExitAlert_Cancel_Clicked")
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Branch order decides the handling: the first one catches every return from the VIP page
        // (101) while VIP is active.
        super.onActivityResult(requestCode, resultCode, data)
        // 101: VIP page, 102: avatar saving page
        if (requestCode == 101 && CoinViewModel.getInstance().isVipActive) {
            // A purchase that waited for VIP is posted again to purchaseEvent, where
            // CartEventHandler 6 handles it. The banner is then hidden, the lock icon swapped with
            // 6 dp padding, and the avatar lowered.
            val createViewModel = cartController.createViewModel
            val pendingPurchase = createViewModel.pendingPurchase.value as PurchaseItem?
            if (pendingPurchase != null) {
                createViewModel.purchaseEvent.value = pendingPurchase
            }
            bannerContainer!!.visibility = View.GONE
            lockIcon!!.setImageResource(2131231495)
            val padding: Int = ScreenUtils.dpToPx(6)
            lockIcon!!.setPadding(padding, padding, padding, padding)
            setAvatarOffset(false)
        } else if (requestCode == 101 && CoinViewModel.getInstance().isVipActive) {
            submitEdits()
            bannerContainer!!.visibility = View.GONE
            lockIcon!!.setImageResource(2131231495)
            val padding: Int = ScreenUtils.dpToPx(6)
            lockIcon!!.setPadding(padding, padding, padding, padding)
            setAvatarOffset(false)
        } else if (requestCode == 102 && resultCode == -1) {
            // The saving page returned RESULT_OK: finishWithSave runs, with "edited" meaning the
            // undo stack is non-empty.
            finishWithSave(!undoStack.empty())
        } else if ((requestCode == 101 || requestCode == 101) && !CoinViewModel.getInstance().isVipActive && avatarViewModel!!.getSuitInfo() != null) {
            // Back from the VIP page without VIP while a suit is set: the remote window style
            // decides whether to offer the suit unlock dialog. A disabled IssueBridge or the value
            // "default" shows nothing.
            val value: String
            if (!IssueBridge.enabled) {
                value = "default"
            } else {
                AdManager.unlockStyleChecked = true
                value = IssueBridge.getStringFromIssue("issue-84rszzbmy", "unlockvip_windowstyle", "default")
            }
            if (value != "default") {
                val suitInfo: ClothesUIUnitInfo = avatarViewModel!!.getSuitInfo()!!
                val bundle = Bundle()
                bundle.putParcelable("clothes_unit_item", suitInfo)
                val unlockDialog = UnlockClothesDialogFragment()
                unlockDialog.arguments = bundle
                unlockDialog.showDialogFragment(supportFragmentManager)
            }
        }
    }

    override fun onBackPressed() {
        exitAvatarEditor()
    }

    override fun onCreate(bundle: Bundle?) {
        // The theme is set before super.onCreate and setContentView, so the layout inflates with
        // it.
        if (shouldShowBanner()) {
            setTheme(2131951949)
        }
        super.onCreate(bundle)
        // The view models are scoped to this activity, so they keep their state across
        // configuration changes.
        val viewModel: ClothesViewModel = ViewModelProvider(this).get(ClothesViewModel::class.java)
        avatarViewModel = viewModel
        val intent: Intent = intent
        viewModel.itemSource.value = intent
        // Mode numbers: beauty 1, face 0, clothes 2, with beauty first, so is_beauty true gives 1
        // whatever is_face holds. The list setup below checks getSelectedCount against 0 and 1.
        viewModel.selectedCountSource.setValue(
            if (intent.getBooleanExtra("is_beauty", false)) 1
            else if (intent.getBooleanExtra("is_face", true)) 0
            else 2
        )
        userViewModel = ViewModelProvider(this).get(ChallengeViewModel::class.java)
        dataViewModel = ViewModelProvider(this).get(AvatarDataViewModel::class.java)
        setContentView(2131558436)
        val intent2: Intent? = getIntent()
        if (intent2 != null) {
            isRequireResult = intent2.getBooleanExtra("is_require_result", false)
            isNewAvatar = intent2.getBooleanExtra("is_new", false)
        }
        if (!isFaceMode()) {
            PreferenceUtils.putBoolean("home_fragment_sp", "fashionLottieClicked", true)
            HomePopupManager.onPopupShown("clothes")
        }
        val questionnaire: LazyJsonMap? = ConfigLoader.config.getMap("Questionnaire")
        val enabled: Boolean
        if (questionnaire != null) {
            val value = questionnaire.get("Enabled")
            // Accepts a Boolean as is, an Int above 0, or a string that is trimmed and lowercased.
            // Both "yes" and "true" count as on, and so does an integer string above 0, so " YES "
            // and "2" give true. Both "no" and "abc" give false, as do other types and a missing
            // map.
            enabled = when (value) {
                is Boolean -> value
                is Int -> value > 0
                is String -> {
                    val s = value.trim().lowercase(Locale.getDefault())
                    when (s) {
                        "no", "false" -> false
                        "yes", "true" -> true
                        else -> try {
                            Integer.parseInt(s) > 0
                        } catch (e: NumberFormatException) {
                            false
                        }
                    }
                }
                else -> false
            }
        } else {
            enabled = false
        }
        // The questionnaire needs both the config flag and ScreenUtils.canShowQuestionnaire.
        isQuestionnaireEnabled = enabled && ScreenUtils.canShowQuestionnaire()
        // The stored comma-separated keys are appended to DailyGiftStorage, so "a,b" adds a and b;
        // an empty stored string adds nothing.
        val clothesKeys: String = PreferenceUtils.getString("daily_gift_item", "daily_gift_clothes_key", "")
        if (!TextUtils.isEmpty(clothesKeys)) {
            for (key in clothesKeys.split(",")) {
                DailyGiftStorage.clothesKeys.add(key)
            }
        }
        val featureKeys: String = PreferenceUtils.getString("daily_gift_item", "daily_gift_feature_key", "")
        if (!TextUtils.isEmpty(featureKeys)) {
            for (key in featureKeys.split(",")) {
                DailyGiftStorage.featureKeys.add(key)
            }
        }
        if (!PreferenceUtils.getBoolean("VipArea", "ClothesVipAreaPageShown", false) && !isFaceMode()) {
            PreferenceUtils.putBoolean("VipArea", "ClothesVipAreaPageShown", true)
        }
        avatarView = findViewById(2131362011)
        avatarView!!.listener = this
        vipAreaContainer = findViewById(2131364138)
        val mediaTextureView: MediaTextureView = findViewById(2131364139)
        // The VIP area background plays a raw resource video on a loop.
        val parse: Uri = Uri.parse("android.resource://" + packageName + "/raw/vip_area_bg")
        mediaTextureView.looping = true
        mediaTextureView.source = parse
        optionRecycler = findViewById(2131362180)
        topBoundary = findViewById(2131362184)
        bottomBoundary = findViewById(2131362183)
        topMask = findViewById(2131362182)
        bottomMask = findViewById(2131362181)
        progressContainer = findViewById(2131363098)
        progressLayer = findViewById(2131363095)
        progressIcon = findViewById(2131363100)
        // Each clickable view runs CreateAvatarAction with its own index (layer 0, undo 1, redo 2,
        // lock 3, coin entry 4), through a throttled listener.
        ViewUtils.setThrottledClickListener(progressLayer!!) { CreateAvatarAction(this, 0)() }
        featureRecycler = findViewById(2131362088)
        colorRecycler = findViewById(2131363629)
        viewPager = findViewById(2131364168)
        clothesRecycler = findViewById(2131362216)
        suitRecycler = findViewById(2131362445)
        leftArrow = findViewById(2131362730)
        rightArrow = findViewById(2131362731)
        bannerContainer = findViewById(2131364031)
        undoButton = findViewById(2131362010)
        ViewUtils.setThrottledClickListener(undoButton!!) { CreateAvatarAction(this, 1)() }
        redoButton = findViewById(2131362009)
        ViewUtils.setThrottledClickListener(redoButton!!) { CreateAvatarAction(this, 2)() }
        titleText = findViewById(2131363360)
        // Both stacks are still empty here, so undo and redo start disabled.
        updateUndoRedoButtons()
        lockIcon = findViewById(2131362653)
        ViewUtils.setThrottledClickListener(lockIcon!!) { CreateAvatarAction(this, 3)() }
        nextText = findViewById(2131363910)
        if (isCreatingFirstAvatar()) {
            nextText!!.isEnabled = false
            nextText!!.alpha = 0.45f
        }
        ViewUtils.setThrottledClickListener(findViewById<View>(2131362191)!!) { CreateAvatarAction(this, 4)() }
        val animator = ViewScaleAnimator(avatarView!!)
        animator.scale = 0.9f
        cameraController = animator
        // With the banner, the lock icon is swapped with 10 dp padding and the avatar is raised.
        val showBanner: Boolean = shouldShowBanner()
        if (showBanner) {
            lockIcon!!.setImageResource(2131231495)
            val padding: Int = ScreenUtils.dpToPx(10)
            lockIcon!!.setPadding(padding, padding, padding, padding)
            setAvatarOffset(true)
        } else {
            setAvatarOffset(false)
        }
        val layoutParams = findViewById<RelativeLayout>(2131362005).layoutParams as ConstraintLayout.LayoutParams
        if (isFaceMode()) {
            // The camera is switched only when its state differs, then the state is recorded; the
            // avatar area's height share follows the mode and the banner.
            val controller: ViewScaleAnimator = cameraController!!
            if (controller.state != FaceBodyMode.FACE) {
                controller.animateScale(0L, true)
                controller.state = FaceBodyMode.FACE
            }
            // The height percent depends on mode and banner: face uses 0.42 with a banner and 0.45
            // without; body uses 0.33 and 0.36.
            layoutParams.matchConstraintPercentHeight = if (showBanner) 0.42f else 0.45f
        } else {
            val controller: ViewScaleAnimator = cameraController!!
            if (controller.state != FaceBodyMode.BODY) {
                controller.animateScale(0L, false)
                controller.state = FaceBodyMode.BODY
            }
            layoutParams.matchConstraintPercentHeight = if (showBanner) 0.33f else 0.36f
        }
        // The loader stays up until loading finishes. The saved bundle, if any, carries the raw
        // and current avatars written by onSaveInstanceState.
        showLoadingViews()
        AvatarUtils.loadAvatarFromIntent(this, bundle, CreateAvatarCallback(this))
        if (!isFaceMode() && !PreferenceUtils.getBoolean("recommendation_sp", "isSavedClothes", false)) {
            PreferenceUtils.putBoolean("recommendation_sp", "isSavedClothes", true)
        }
        if (shouldShowBanner()) {
            // The banner placement name follows the same precedence as the mode checks: makeup,
            // then face, then clothes.
            BannerAdManager.loadBannerAd(
                this,
                bannerContainer!!,
                if (isBeautyMode()) "App_MakeupEdit_Banner" else if (isFaceMode()) "App_FaceEdit_Banner" else "App_ClothesEdit_Banner"
            )
        }
        // Never on a first avatar: once loaded and not yet shown, a pending popup is shown and any
        // other is loaded.
        if (!isCreatingFirstAvatar() && HomePopupState.loaded && !HomePopupState.shown) {
            val pending: Boolean = HomePopupState.pending
            val popupState = HomePopupState
            if (pending) {
                popupState.show()
            } else {
                popupState.load()
            }
        }
        val layout: CoinEntryLayout = findViewById(2131362191)
        layout.bindToActivity(this)
        CoinViewModel.getInstance().vipLive.observe(this, BoundObserver(7, this, layout))
        userViewModel!!.loginInfoLive.observe(this, CreateAvatarObserver(this, 15))
        // With no stored access token, login is fetched in the view model's scope; the
        // loginInfoLive observer (index 15) gets the result.
        val accessToken: String = PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")
        if (accessToken.isEmpty()) {
            val user: ChallengeViewModel = userViewModel!!
            user.viewModelScope.launch { user.fetchLogin() }
        }
        // Each CreateAvatarObserver index picks one handler for one stream. priceLabelSource's
        // inner LiveData is observed twice, with indices 3 and 13.
        avatarViewModel!!.typeEvents.observe(this, CreateAvatarObserver(this, 16))
        dataViewModel!!.data.observe(this, CreateAvatarObserver(this, 17))
        (avatarViewModel!!.pickerSource.value as LiveData<*>).observe(this, CreateAvatarObserver(this, 0))
        avatarViewModel!!.removeEvents.observe(this, CreateAvatarObserver(this, 1))
        avatarViewModel!!.addEvents.observe(this, CreateAvatarObserver(this, 2))
        (avatarViewModel!!.priceLabelSource.value as LiveData<*>).observe(this, CreateAvatarObserver(this, 3))
        (avatarViewModel!!.fitSource.value as LiveData<*>).observe(this, CreateAvatarObserver(this, 4))
        avatarViewModel!!.selectionLiveData.observe(this, FunctionObserver(CreateAvatarCallback(this, 0)))
        avatarViewModel!!.getSuitSource().observe(this, CreateAvatarObserver(this, 11))
        avatarViewModel!!.resetEvents.observe(this, CreateAvatarObserver(this, 12))
        (avatarViewModel!!.priceLabelSource.value as LiveData<*>).observe(this, CreateAvatarObserver(this, 13))
        CoinViewModel.getInstance().vipLive.observe(this, CreateAvatarObserver(this, 14))

        val optionList: RecyclerView = optionRecycler!!
        val topBoundaryView: View = topBoundary!!
        val bottomBoundaryView: View = bottomBoundary!!
        val topMaskView: View = topMask!!
        val bottomMaskView: View = bottomMask!!
        val optionViewModel: ClothesViewModel = avatarViewModel!!
        val optionHelper: OnboardingHelper = onboardingHelper
        // The option list is only set up in the color-option test and when the mode is neither 1
        // nor 0; otherwise it gets no adapter.
        if (PreferenceUtils.getBoolean("ClothesOpt", "isInClothesColorOptTest", false)) {
            val pageMode: Int? = optionViewModel.getSelectedCount()
            if (pageMode == null || pageMode != 1) {
                val pageMode2: Int? = optionViewModel.getSelectedCount()
                if (pageMode2 == null || pageMode2 != 0) {
                    val optionAdapter = OptionAdapter(optionViewModel)
                    optionList.adapter = optionAdapter
                    optionList.itemAnimator = null
                    val guideShown = PreferenceUtils.getBoolean("ClothesOpt", "isShownClothesColorGuide", false)
                    val activity = optionHelper.activity
                    // The color guide observers are attached only until the guide has been shown
                    // once.
                    if (!guideShown) {
                        val guideViewModel = optionHelper.guideViewModel
                        (guideViewModel.value as ColorGuideViewModel).guideStep.observe(
                            activity, FunctionObserver(8, GuideObserver(optionHelper, optionList, 0))
                        )
                        (guideViewModel.value as ColorGuideViewModel).guideTarget.observe(
                            activity, FunctionObserver(8, GuideObserver(optionHelper, optionList, 1))
                        )
                        (guideViewModel.value as ColorGuideViewModel).guideFinished.observe(
                            activity, FunctionObserver(8, ListBinding(1, optionAdapter, optionViewModel))
                        )
                    }
                    // The masks follow the scroll position, and VIP state and lock changes move
                    // the boundaries and masks again.
                    optionList.addOnScrollListener(MaskScrollListener(optionHelper, topMaskView, bottomMaskView))
                    CoinViewModel.getInstance().vipLive.observe(
                        activity,
                        FunctionObserver(8, VipStateObserver(optionHelper, optionList, topBoundaryView, bottomBoundaryView, topMaskView, bottomMaskView))
                    )
                    (optionViewModel.lockSource.value as LiveData<*>).observe(
                        activity,
                        FunctionObserver(8, OptionListObserver(optionHelper, optionList, topBoundaryView, bottomBoundaryView, topMaskView, bottomMaskView, optionAdapter))
                    )
                }
            }
        }

        val pager: ViewPager = viewPager!!
        val pagerViewModel: ClothesViewModel = avatarViewModel!!
        val pagerHelper: ClothesSelectionLayoutHelper = pageHelper
        val fragmentManager: FragmentManager = supportFragmentManager
        // The pager adapter is synced from typeSource and mainSource, and page changes flow back
        // into the view model.
        val pagerAdapter = AvatarPagerAdapter(fragmentManager)
        pager.adapter = pagerAdapter
        (pagerViewModel.typeSource.value as LiveData<*>).observe(this, FunctionObserver(20, PagerSyncCallback(pagerHelper, pager, pagerAdapter, 0)))
        (pagerViewModel.mainSource.value as LiveData<*>).observe(this, FunctionObserver(20, PagerSyncCallback(pagerHelper, pager, pagerAdapter, 1)))
        pager.addOnPageChangeListener(PagerChangeListener(pagerAdapter, pagerViewModel))

        val featureList: RecyclerView = featureRecycler!!
        val featureViewModel: ClothesViewModel = avatarViewModel!!
        val featureHelper: ImageConfigHolder = featureDecorHelper
        val featureAdapter = FeatureAdapter(featureViewModel)
        featureList.adapter = featureAdapter
        featureList.itemAnimator = null
        val featureDecoration = featureHelper.config
        // The decoration is removed before it is added, so the same object is never attached
        // twice.
        featureList.removeItemDecoration(featureDecoration)
        featureList.addItemDecoration(featureDecoration)
        featureViewModel.featureItems.observe(
            this, FunctionObserver(18, FeatureListObserver(1, featureAdapter, featureHelper, featureList))
        )

        val colorList: RecyclerView = colorRecycler!!
        val colorViewModel: ClothesViewModel = avatarViewModel!!
        val colorHelper: ViewSpec = colorDecorHelper
        val colorMode: Int? = colorViewModel.getSelectedCount()
        // The color list is visible (0) only in mode 0 and gone (8) for any other value, null
        // included.
        colorList.visibility = if (colorMode == null || colorMode != 0) 8 else 0
        val colorAdapter = ItemAdapter(colorViewModel)
        colorList.adapter = colorAdapter
        colorList.itemAnimator = null
        val colorDecoration = colorHelper.spec
        colorList.removeItemDecoration(colorDecoration)
        colorList.addItemDecoration(colorDecoration)
        // The color list animates by the given pixel size whenever hairTypeSource emits.
        val colorAnimator: ListAnimator =
            ListAnimators.create(colorList, resources.getDimensionPixelSize(2131165898), false, 12)
        (colorViewModel.hairTypeSource.value as LiveData<*>).observe(
            this, FunctionObserver(25, ListAnimationObserver(colorAnimator, colorAdapter, colorHelper, colorList, 1))
        )

        val clothesList: RecyclerView = clothesRecycler!!
        val clothesViewModel: ClothesViewModel = avatarViewModel!!
        val clothesHelper: LayoutConfig = clothesDecorHelper
        val clothesMode: Int? = clothesViewModel.getSelectedCount()
        // The clothes list shows in modes 0 and 1 and is gone in mode 2 or when the mode is null.
        clothesList.visibility =
            if ((clothesMode == null || clothesMode != 1) && (clothesMode == null || clothesMode != 0)) 8 else 0
        val clothesAdapter = ClothesAdapter(clothesViewModel)
        clothesList.adapter = clothesAdapter
        clothesList.itemAnimator = null
        val clothesDecoration = clothesHelper.spec
        clothesList.removeItemDecoration(clothesDecoration)
        clothesList.addItemDecoration(clothesDecoration)
        val clothesAnimator: ListAnimator =
            ListAnimators.create(clothesList, resources.getDimensionPixelSize(2131165321), false, 12)
        (clothesViewModel.accessorySource.value as LiveData<*>).observe(
            this, FunctionObserver(15, ListAnimationObserver(clothesAnimator, clothesAdapter, clothesHelper, clothesList, 0))
        )

        val arrows = ArrayList<View?>()
        arrows.add(leftArrow)
        arrows.add(rightArrow)
        val suitList: RecyclerView = suitRecycler!!
        val suitViewModel: ClothesViewModel = avatarViewModel!!
        val suitHelper: ClothesAdapterLayout = suitDecorHelper
        // The suit list and both arrows start gone; suitAnimator moves them together as suitItems
        // emits.
        suitList.visibility = 8
        for (arrow in arrows) {
            arrow!!.visibility = 8
        }
        val suitAdapter = SuitAdapter(suitViewModel)
        suitList.adapter = suitAdapter
        suitList.itemAnimator = null
        val suitDecoration = suitHelper.decoration
        suitList.removeItemDecoration(suitDecoration)
        suitList.addItemDecoration(suitDecoration)
        val animatedViews = ArrayList<View?>()
        animatedViews.add(suitList)
        animatedViews.addAll(arrows)
        val dimensionPixelSize: Int = resources.getDimensionPixelSize(2131165396)
        val suitAnimator = ListAnimator(animatedViews, dimensionPixelSize, false, BoundCallback(13, suitAdapter, suitViewModel))
        suitViewModel.suitItems.observe(this, FunctionObserver(17, ListBinding(4, suitAnimator, suitAdapter)))

        // Eight cart streams go to CartEventHandler indices 0 to 7, observed with the controller's
        // activity as lifecycle owner.
        val controller: AvatarCreateController = cartController
        val cartActivity = controller.activity
        controller.createViewModel.loadingEvent.observe(cartActivity, FunctionObserver(23, CartEventHandler(controller, 0)))
        controller.createViewModel.errorEvent.observe(cartActivity, FunctionObserver(23, CartEventHandler(controller, 1)))
        controller.createViewModel.successEvent.observe(cartActivity, FunctionObserver(23, CartEventHandler(controller, 2)))
        controller.createViewModel.dismissEvent.observe(cartActivity, FunctionObserver(23, CartEventHandler(controller, 3)))
        controller.createViewModel.coinLackEvent.observe(cartActivity, FunctionObserver(23, CartEventHandler(controller, 4)))
        controller.createViewModel.vipEvent.observe(cartActivity, FunctionObserver(23, CartEventHandler(controller, 5)))
        controller.createViewModel.purchaseEvent.observe(cartActivity, FunctionObserver(23, CartEventHandler(controller, 6)))
        (controller.purchaseViewModel.value as PurchaseViewModel).purchaseResult.observe(
            cartActivity, FunctionObserver(23, CartEventHandler(controller, 7))
        )

        avatarViewModel!!.gradientTapEvents.observe(this, CreateAvatarObserver(this, 5))
        avatarViewModel!!.selectEvents.observe(this, CreateAvatarObserver(this, 6))
        avatarViewModel!!.colorEvents.observe(this, CreateAvatarObserver(this, 7))
        avatarViewModel!!.gradientEvents.observe(this, CreateAvatarObserver(this, 8))
        avatarViewModel!!.getDressLiveData().observe(this, CreateAvatarObserver(this, 9))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both stacks are emptied and the interstitial for the configured placement is destroyed.
        redoStack.clear()
        undoStack.clear()
        AdManager.destroyAd(AdConfigProvider.interstitialAdPlacement)
    }

    override fun onPause() {
        super.onPause()
        // The image cache is cleared only when the activity is finishing, so an ordinary pause
        // keeps it.
        if (isFinishing) {
            AvatarImageCache.cache.clear()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val raw = rawAvatarInfo
        val current = currentAvatarInfo
        // Both avatars are written under fixed keys so that the load in onCreate can restore them
        // after recreation.
        AvatarUtils.saveAvatarToBundle(raw, outState, "KEY_RAW_AVATAR_BUNDLE")
        AvatarUtils.saveAvatarToBundle(current, outState, "KEY_CURRENT_AVATAR_BUNDLE")
    }

    override fun onStart() {
        super.onStart()
        // Each start of a clothes page moves the clothpage_show counter by 1.
        if (!isFaceMode()) {
            IssueBridge.runOrQueue(ExperimentToggleTask("clothpage_show", 1))
        }
    }

    override fun onShow() {
        // The exit dialog's save does nothing until the suit source has a value.
        if (avatarViewModel!!.getSuitSource().value == null) {
            return
        }
        when (getPageState().currentTab) {
            EditCategory.FIRST_FACE, EditCategory.NON_FIRST_FACE -> {
                AnalyticsLogger.logEvent("App_AvatarEdit_ExitAlert_Save_Clicked")
            }
            EditCategory.CLOTHES -> {
                AnalyticsLogger.logEvent("App_ClothEdit_ExitAlert_Save_Clicked")
            }
            else -> {}
        }
        submitEdits()
    }

    override fun onHide() {
        val category: EditCategory = getPageState().currentTab
        when (category) {
            EditCategory.FIRST_FACE -> {
                AnalyticsLogger.logEvent("App_FirstAvatarCreate_NewAvatarPage_ExitAlert_Discard_Clicked")
            }
            EditCategory.NON_FIRST_FACE -> {
                AnalyticsLogger.logEvent("App_NonFirstAvatarCreate_NewAvatarPage_ExitAlert_Discard_Clicked")
            }
            else -> {}
        }
        when (category) {
            EditCategory.FIRST_FACE, EditCategory.NON_FIRST_FACE -> {
                AnalyticsLogger.logEvent("App_AvatarEdit_ExitAlert_Discard_Clicked")
            }
            EditCategory.CLOTHES -> {
                AnalyticsLogger.logEvent("App_ClothEdit_ExitAlert_Discard_Clicked")
            }
            else -> {}
        }
        // Discard closes with RESULT_CANCELED and saves nothing.
        setResult(0)
        finish()
    }

    companion object {
        /**
         * The same value getSourceName falls back to when the intent has no Source extra.
         */
        const val DEFAULT_SOURCE_INDEX: Int = 0

        /**
         * Returns true when no record is stored under avatarName, as for a new avatar. Otherwise
         * it builds a record from the state and compares the units JSON and the clothes JSON with
         * the stored ones; any difference gives true.
         */
        @JvmStatic
        fun hasAvatarChanged(info: ClothesSelectionState): Boolean {
            AvatarRepository.getInstance()
            val saved: AvatarRecord? = AvatarRepository.getAvatar(info.avatarName)
            val current: AvatarRecord = AvatarDbMapper.entityFromAvatarData(info)
            if (saved == null) {
                return true
            }
            val unitsEqual = JsonUtils.jsonEquals(saved.unitsJson, current.unitsJson)
            val clothesEqual = JsonUtils.jsonEquals(saved.clothesJson, current.clothesJson)
            val clothesEqualAgain = JsonUtils.jsonEquals(saved.clothesJson, current.clothesJson)
            return !(unitsEqual && clothesEqual && clothesEqualAgain)
        }
    }
}

// The call on save lost its key in the decompile: the stored version of the remote reward config.
private fun AppUtils.getRemoteYamlValue(): Int = getRemoteYamlValue("RewardAnalytics")
