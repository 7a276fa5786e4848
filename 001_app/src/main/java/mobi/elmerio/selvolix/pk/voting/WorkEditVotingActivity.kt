/*
 * Lets the user send an edited photo into a challenge. The intent's handily_type picks the
 * controller, and the work state is rebuilt from a parcel extra or the intent, then the saved
 * bundle. The layout is bound, a native ad may be shown on tablets, and the preview is loaded.
 * Clicks are wired to WorkEditActions and view-model data to WorkEditObserver; those helpers call
 * back through the alias members below. When a submission succeeds, startWorkVotingActivity marks
 * the work submitted and opens WorkVotingActivity. A back press returns the work state to the
 * caller unless the activity is busy.
 */
package mobi.elmerio.selvolix.pk.voting

import app.dispatch3.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelLazy
import app.ads2.AdManager
import app.ads2.AdsSdk
import app.ads4.AdConfigProvider
import app.ads.AdManager as NativeAdLoader
import app.ui.pk.WorkEditPoseHandler as PoseEntry
import app.avatar.listener.ChallengeViewModel
import app.avatar4.ScreenUtils
import app.coin.price.CoinViewModel
import app.core.AdLogger
import app.core.AppHelper
import app.databinding.GridIconBinding
import app.format.StringBuilderHelper
import app.selrodex.GlideRequestManager
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.issue.IssueBridge
import app.ui.pk.PhotoEntryCallbacks
import app.ui.pk.ViewModelFactoryProvider
import app.ui.pk.VotingActivityBase
import app.ui.pk.VotingConfig
import app.ui.pk.WorkEditActions
import app.ui.pk.WorkEditObserver
import app.ui.pk.WorkEditVotingHandler
import app.popup.PopupUtils
import app.ui.util.ViewUtils
import app.utils.TextFilterUtils
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.photoedit.data.WorkStateInfo
import privacy.ui.PrivacyTextHelper
import com.bumptech.glide.Glide
import app.ui.pk.WorkEditRunnable

class WorkEditVotingActivity : VotingActivityBase() {

    private lateinit var binding: GridIconBinding
    /**
     * Set only when onCreate puts a native ad into rootFrame; destroyAd does nothing while it is
     * false.
     */
    var adShown = false
    /**
     * While true, back presses are ignored. isLoading and submitting both read and write this same
     * flag.
     */
    var isBusy = false
    val saveSuccessAdPlacement = "App_PhotoEdit_SaveSuccess_Native"
    /**
     * Built on first access from this activity's view-model store and the provider's factory, so
     * both controllers and the observers share one ChallengeViewModel.
     */
    private val viewModel = ViewModelLazy(
        ChallengeViewModel::class,
        { viewModelStore },
        ViewModelFactoryProvider(this),
        { defaultViewModelCreationExtras }
    )

    fun getViewModel(): ChallengeViewModel {
        return viewModel.value
    }
    private lateinit var controller: PhotoEntryCallbacks

    /**
     * 300 times the reward multiplier, truncated; a multiplier of 2 gives 600. It appears in
     * labelFour when the price is not free.
     */
    val randomOffset = (300 * TextFilterUtils.getRewardMultiplier()).toInt()

    companion object {
        const val DEFAULT_RESULT_FLAG = 0
    }

    /**
     * Replaced in onCreate by the work_state_info parcel when the intent carries one.
     */
    var workState = WorkStateInfo()

    fun getBinding(): GridIconBinding { return binding }

    fun getController(): PhotoEntryCallbacks { return controller }

    // The names the work-edit actions and observer use for the members here.
    val workUploader: PhotoEntryCallbacks get() = controller
    val workStateInfo: WorkStateInfo get() = workState
    val votingViewModel: ChallengeViewModel get() = getViewModel()
    /**
     * isLoading and submitting are two names for isBusy, so setting either one also blocks the
     * back press.
     */
    var isLoading: Boolean
        get() = isBusy
        set(value) { isBusy = value }
    fun onWorkDone() = destroyAd()
    fun onSubmitSuccess() = trackSubmitSuccess()
    fun onSubmitFailed(errorCode: Int) = handleSubmitError(errorCode)
    fun onWorkStateUpdated() = startWorkVotingActivity()
    var submitting: Boolean
        get() = isBusy
        set(value) { isBusy = value }
    fun hideLoading() = dismissLoadingDialog()
    fun showProgress(enableAutoDismiss: Boolean) = showProgressDialog(enableAutoDismiss)
    /**
     * The challenge the photo goes to: a validated work (the work state says so) is submitted at
     * once, any other goes through the crop page first; the quick entrance names no challenge.
     */
    class Challenge(val directSubmit: Boolean, val challengeId: String)
    /**
     * A new Challenge is built on every read, so directSubmit always follows the current
     * isValidate.
     */
    val challenge: Challenge get() = Challenge(workState.isValidate, "")

    /**
     * The ad unit is resolved from the native placement through the SDK config. If there is no
     * config, or no unit resolves, nothing is destroyed.
     */
    fun destroyAd() {
        if (this.adShown) {
            val adMeta = AdConfigProvider.nativeAdPlacement.placement
            val config = AdsSdk.config
            val placement = if (config != null) config.resolveFallbackAdUnit(adMeta) else null
            if (placement != null) {
                AdManager.destroyAd(placement)
            }
        }
    }

    /**
     * Marking the work submitted first lets onSaveInstanceState keep the flag, and
     * updateSubmitHint re-applies it on recreation. WorkEditRunnable selector 13 runs 400 ms
     * later, after the voting screen has started.
     */
    fun startWorkVotingActivity() {
        this.workState.submitted = true
        val row = WorkEditRunnable(this, 13)
        handler.postDelayed(row, 400)
        val state = this.workState
        val workId = state.workId
        val submitPath = state.submitPath
        val intent = Intent(this, WorkVotingActivity::class.java)
        intent.putExtra("work_id", workId)
        intent.putExtra("image_path", submitPath)
        startActivity(intent)
    }

    fun handleSubmitError(errorCode: Int) {
        // Codes 504 and 1001 are logged with reason "network" and show the default tip; every
        // other code gets the other tip and reason "erro".
        if (errorCode == 504 || errorCode == 1001) {
            PopupUtils.showDefaultTip(this)
            val entryId = this.getController().getEntryId()
            AnalyticsLogger.logEvent("App_Challenge_Submit_Failed", "Challenge", entryId, "reason", "network")
        } else {
            PopupUtils.showTip(this, 2131232799, 2131887098, 2131887097)
            val entryId = this.getController().getEntryId()
            AnalyticsLogger.logEvent("App_Challenge_Submit_Failed", "Challenge", entryId, "reason", "erro")
        }
    }

    fun trackSubmitSuccess() {
        // The enable_pk issue value is fetched at most once per process, guarded by
        // pkEnabledChecked; the success event is logged every time.
        val pkEnabled = AppHelper.pkEnabledChecked
        if (!pkEnabled && IssueBridge.enabled) {
            AppHelper.pkEnabledChecked = true
            IssueBridge.getBooleanFromIssue("issue-84rt01upi", "enable_pk", false)
        }
        IssueBridge.logValue("issue-84rt01upi", "quick_pk_pose_enter_sub_succe", null)
        val entryId = this.getController().getEntryId()
        val country = ScreenUtils.getCountry()
        AnalyticsLogger.logEvent("App_Challenge_Submit_Success", "Challenge", entryId, "Country", country, "from", "entrance")
    }

    fun updateSubmitHint() {
        binding.tvEnterBtn.text = getString(2131886874)
        // 0 is View.VISIBLE. INVISIBLE keeps the note's space in the layout, so the views around
        // it do not move.
        if (binding.tvPrivacyMessage.getVisibility() == 0) {
            binding.tvPrivacyMessage.setVisibility(View.INVISIBLE)
        }
    }

    private fun loadPreviewImage() {
        var path: String
        val state = this.workState
        // The submitted path takes priority; otherwise the image_path extra is used. When both are
        // empty, no image is loaded.
        path = if (state.submitPath.length > 0) {
            state.submitPath
        } else {
            intent.getStringExtra("image_path") ?: ""
        }
        if (TextUtils.isEmpty(path)) {
            return
        }

        val kRequestManager = Glide.with(binding.iconFive)
        val forApplicationClass3 = kRequestManager.load(path)
        val kOptions3 = forApplicationClass3.apply(RequestOptions())
        val centerCrop = DownsampleStrategy.DEFAULT
        val options7 = kOptions3.downsample(centerCrop)
        val kCacheSignature = RequestOptions()
        // Center-crops, then rounds the corners by 10 dp. This is applied after the default
        // downsample strategy.
        val kOptions6 = kCacheSignature.transform(CenterCrop(), RoundedCorners(ScreenUtils.dp(10)))
        val options10 = options7.apply(kOptions6)
        val customTarget3 = options10.into(binding.iconFive)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request 1001 with RESULT_OK (-1) goes on; a cancelled or unrelated result leaves
        // the work state unchanged.
        if (requestCode != 1001 || resultCode != -1) {
            return
        }
        var path: String?
        if (data != null) {
            path = data.getStringExtra("image_path")
        } else {
            path = null
        }
        // Missing extras become empty strings, so the work state never holds null here.
        workState.submitPath = path ?: ""

        val workId = if (data != null) data.getStringExtra("work_id") else null
        this.workState.workId = workId ?: ""
        this.loadPreviewImage()
        val pkEnabled = AppHelper.pkEnabledChecked
        if (!pkEnabled && IssueBridge.enabled) {
            AppHelper.pkEnabledChecked = true
            IssueBridge.getBooleanFromIssue("issue-84rt01upi", "enable_pk", false)
        }
        IssueBridge.logValue("issue-84rt01upi", "quick_pk_photo_enter_sub_succe", null)
        // Coming back from this request counts as a submission, so the voting screen opens without
        // any further tap.
        this.startWorkVotingActivity()
    }

    override fun onBackPressed() {
        // A back press is ignored while a submission or load is running, so the activity cannot
        // finish mid-request.
        if (isBusy) {
            return
        }
        val state = this.workState
        val intent = Intent()
        intent.putExtra("work_state_info", state)
        // 0 is RESULT_CANCELED, but the intent still carries the current work state back to the
        // caller.
        this.setResult(0, intent)
        this.destroyAd()
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Only the exact string "pose" selects the pose entry; a missing or different value uses
        // WorkEditVotingHandler.
        if (intent.getStringExtra("handily_type")?.equals("pose") == true) {
            controller = PoseEntry(this, getViewModel())
        } else {
            controller = WorkEditVotingHandler(this, getViewModel())
        }
        val info = intent.getParcelableExtra<WorkStateInfo>("work_state_info")
        if (info != null) {
            workState = info
        } else {
            // Without a parcel, the work state is filled from the intent's own extras.
            workState.readFromIntent(intent)
        }
        getController().onNewIntent(intent)
        // This runs after the intent-based setup, with the bundle that is null on a fresh start.
        workState.restoreState(bundle)

        val canSubmitPose = workState.isSystemPhoto
        getViewModel().canSubmitPose = canSubmitPose

        // The layout must produce a GridIconBinding; any other binding type makes this cast throw.
        val dataBinding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_work_edit_challenge)
        this.binding = dataBinding as GridIconBinding

        this.getController().trackShareShow()

        val po = binding.tvPrivacyMessage
        PrivacyTextHelper.setupPrivacyText(po, this.getString(2131886893), this)
        var text: String

        // A free price hides both coin icons. Otherwise labelFour shows randomOffset joined with a
        // space separator.
        if (CoinViewModel.getInstance().isPriceFree()) {
            binding.iconFour.setVisibility(View.GONE)
            binding.iconThree.setVisibility(View.GONE)
        } else {
            val sb = StringBuilder()
            text = StringBuilderHelper.appendWithSeparator(sb, this.randomOffset, " ")
            binding.labelFour.text = text
        }
        val realtimeEnabled: Boolean
        // The new entrance icon is used only when IssueBridge is enabled and pk2.0_entrance_style
        // equals "new". The "default" fallback, or any other value, keeps the old icon.
        if (!IssueBridge.enabled) {
            realtimeEnabled = false
        } else {
            VotingConfig.realtimeEnabled = true
            text = IssueBridge.getStringFromIssue("issue-84rszyd7q", "pk2.0_entrance_style", "default")
            realtimeEnabled = text == "new"
        }

        if (realtimeEnabled) {
            this.binding.iconTwo.setImageResource(2131231661)
        } else {
            this.binding.iconTwo.setImageResource(2131231662)
        }

        val placementConfig = AdConfigProvider.nativeAdPlacement
        val isReady = AdManager.isAdReady(placementConfig.placement)
        val isTablet = ScreenUtils.isTablet()
        // The ad needs all three conditions: a tablet, canBuyWithDiamonds, and a ready native
        // placement. Setting adShown here later lets destroyAd act.
        if (isTablet && CoinViewModel.getInstance().canBuyWithDiamonds() && isReady) {
            val saveAdMeta = saveSuccessAdPlacement

            AdLogger.reportDrataZa(saveAdMeta, isReady)
            adShown = true
            binding.rootFrame.setVisibility(View.VISIBLE)
            NativeAdLoader.showAdInto(this, saveAdMeta, binding.rootFrame, 2131558935, 16)
        }

        loadPreviewImage()

        // A restored submitted flag puts back the post-submit button text and hides the privacy
        // note.
        if (workState.submitted) {
            updateSubmitHint()
        }
        // WorkEditActions selectors 0, 1 and 2 handle back, done and the enter button; each click
        // is throttled.
        ViewUtils.setThrottledClickListener(
            binding.ivBack,
            WorkEditActions(this, 0)
        )
        ViewUtils.setThrottledClickListener(
            binding.tvDone,
            WorkEditActions(this, 1)
        )
        ViewUtils.setThrottledClickListener(
            binding.tvEnterBtn,
            WorkEditActions(this, 2)
        )
        // Both observers are tied to this activity's lifecycle: selector 0 for submit results and
        // selector 1 for pending events.
        getViewModel().submitResultLive.observe(this, WorkEditObserver(this, 0))

        getViewModel().pendingEvents.observe(this, WorkEditObserver(this, 1))
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        // The work state is written to the bundle before the framework saves its own state;
        // restoreState reads it back in onCreate.
        this.workState.saveState(bundle)
        super.onSaveInstanceState(bundle)
    }
}

// The screen's views under the names used above; the binding gives them generic names (the one
// free icon is the back arrow, the free labels are done, the enter button and the privacy note).
private val GridIconBinding.ivBack get() = iconOne
private val GridIconBinding.tvDone get() = labelOne
private val GridIconBinding.tvEnterBtn get() = labelTwo
private val GridIconBinding.tvPrivacyMessage get() = labelThree
