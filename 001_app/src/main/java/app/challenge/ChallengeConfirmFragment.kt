/*
 * Shows a bottom-sheet dialog that confirms and sends one challenge submission. onCreate reads the
 * challenge item, validation info and image path from the arguments, and takes ChallengeViewModel
 * and ValidateViewModel from the activity, so they outlive the dialog. onActivityCreated lists the
 * rule descriptions, sizes the sheet and wires the submit button. It also registers
 * ChallengeSubmitObserver as type 0 on submit results, and as type 1 on validation results, but
 * only when the image was missing at creation. A click submits at once if the image file exists;
 * otherwise it hands the path to ValidateViewModel, and a true validation result calls
 * submitChallenge later.
 */
package app.challenge

import app.dispatch3.AnalyticsLogger
import mobi.elmerio.selvolix.R
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.ui2.BaseDialogFragment
import app.event.TrackEvent
import app.issue.IssueBridge
import app.minedex.ValidateViewModel
import privacy.ui.PrivacyTextHelper
import app.ui.pk.VotingConfig
import app.view.clickWithTrigger
import app.avatar.listener.ChallengeViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.File
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import mobi.elmerio.selvolix.pk.challenge.data.WorkValidateInfo
import mobi.elmerio.selvolix.pk.challenge.utils.RuleDescItemView
import mobi.elmerio.selvolix.view.CustomProgressView

class ChallengeConfirmFragment: BaseDialogFragment() {
    override fun getLayoutResId(): Int =
        R.layout.fragment_challenge_confirm

    override fun getFragmentTag(): String =
        "challenge_confirm"

    // A bottom sheet: onActivityCreated sizes it through the sheet's BottomSheetBehavior.
    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog =
        com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), theme)

    /**
     * Set in onCreate; ChallengeSubmitObserver type 0 watches its submitResultLive, and
     * submitChallenge calls its submit methods.
     */
    lateinit var viewModel: ChallengeViewModel

    /**
     * Empty when the argument is absent; the "_poseA" and "_poseB" substrings in it pick the pose
     * category and the fallback title.
     */
    lateinit var imagePath: String
    var challengeItem: ChallengeItemData? = null
    /**
     * Supplies level and tag for the rule checks in submitChallenge; when it is null those checks
     * are skipped and the submit goes ahead.
     */
    var validateInfo: WorkValidateInfo? = null
    lateinit var layout_rule: LinearLayout
    lateinit var tv_submit: AppCompatTextView
    lateinit var iv_loading: CustomProgressView
    lateinit var tv_waiting: AppCompatTextView
    lateinit var tv_privacy_message: AppCompatTextView

    /**
     * True from the start of a submit until the observer resets it; the observer restores the
     * button text and hides the progress view only while it is true.
     */
    var submitting = false
    val sheetDialog: android.app.Dialog? get() = dialog
    /**
     * While true, onBackClick does nothing; it is cleared by the 3-second timer or by any submit
     * result.
     */
    var blockDismiss = false
    /**
     * True when the path is empty or its file is missing; it decides whether the validation
     * observer is registered.
     */
    var needsValidation = false

    /**
     * Collects the text of each failed rule during one submitChallenge call and is passed to
     * ChallengeInfoFragment as "rule_desc".
     */
    private val ruleDescs: ArrayList<String> = ArrayList()

    /**
     * Activity-scoped, so a result posted by the validation flow reaches this dialog; it is first
     * read after the fragment is attached.
     */
    val validateViewModelLazy = lazy {
        ViewModelProvider(requireActivity()).get(ValidateViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        challengeItem = arguments?.getParcelable<ChallengeItemData>("active_challenge_item")

        validateInfo = arguments?.getParcelable<WorkValidateInfo>("work_validate")

        imagePath = arguments?.getString("image_path", "") ?: ""
        // Example: "" gives true; a path to an existing file gives false; a path to a deleted file
        // gives true.
        needsValidation = if (imagePath.isNotEmpty()) {
            !File(imagePath).exists()
        } else true

        viewModel = ViewModelProvider(requireActivity()).get(ChallengeViewModel::class.java)
        // Clears the shared result, so an earlier submit's response is not delivered as this
        // dialog's outcome; the observer still receives this null and only resets the button
        // state.
        viewModel.submitResultLive.value = null
    }

    override fun onViewReady(view: View) {
        layout_rule = view.findViewById(R.id.rules)!!
        tv_submit = view.findViewById(R.id.submittext)
        iv_loading = view.findViewById(R.id.save_progress)
        tv_waiting = view.findViewById(R.id.savetext)
        tv_privacy_message = view.findViewById(R.id.priv)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Type 0 sends each value to the observer's submit handling.
        viewModel.submitResultLive.observe(viewLifecycleOwner, ChallengeSubmitObserver(this@ChallengeConfirmFragment, 0))

        val ruleDescs = challengeItem?.rule?.getAllDescriptions()
        if (!ruleDescs.isNullOrEmpty()) {
            for (ruleDesc in ruleDescs) {
                if (!TextUtils.isEmpty(ruleDesc)) {
                    val ruleDescItem = RuleDescItemView(requireContext(), ruleDesc, 0)
                    layout_rule.addView(ruleDescItem)
                }
            }
        }

        tv_submit.clickWithTrigger {
            IssueBridge.track(TrackEvent("app_challenge_submit_click", 0))
            AnalyticsLogger.logEvent("App_Challenge_Submit_Click", "Challenge", getChallengeTitle())
            // The file is checked again at click time, because it may have appeared or vanished
            // since onCreate.
            if (File(imagePath).exists()) {
                submitChallenge()
            } else {
                validateViewModelLazy.value.imagePathLive.value = imagePath
            }
        }

        val priv = getString(R.string.save)
        PrivacyTextHelper.setupPrivacyText(tv_privacy_message, priv, requireActivity())

        // The fragment view's parent is the sheet container; measuring with UNSPECIFIED gives the
        // full content height, so the sheet opens showing all content.
        val bottomSheet = (requireView().parent as View)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        view?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        behavior.peekHeight = requireView().measuredHeight

        // Registered only when the image was missing at creation; otherwise a path pushed from the
        // click gets no validation callback here.
        if (needsValidation) {
            validateViewModelLazy.value.validateResultLive.observe(viewLifecycleOwner, ChallengeSubmitObserver(this@ChallengeConfirmFragment, 1))
        }
    }

    /**
     * Checks the challenge rules first, then locks the dialog and submits through the view model.
     * A rule failure or a missing challenge item shows ChallengeInfoFragment instead and returns
     * without locking anything.
     */
    fun submitChallenge() {

        if (validateInfo != null && challengeItem != null) {

            val rule = challengeItem?.rule
            if (rule != null) {
                ruleDescs.clear()
                var levelRequired = true
                var tagRequired = true

                // A rule of ">N" requires a level strictly above N, and any other value must equal
                // the level: ">3" with level 4 passes; "3" with level 4 fails. A value that does
                // not parse is caught and leaves the rule passed.
                val levelRule = rule.levelRule
                if (levelRule != null) {
                    try {
                        val equality: Boolean? = levelRule.startsWith(">")
                        if (equality != null) {
                            val level = validateInfo!!.level
                            levelRequired = if (equality) {
                                level > levelRule.substring(1, levelRule.length).toInt()
                            } else {
                                level == levelRule.toInt()
                            }
                        }
                    } catch (e: Exception) {}
                }
                if (!levelRequired) {
                    // A null description still adds an entry, as an empty string.
                    ruleDescs.add(rule.description ?: "")
                }
                
                val requiredTags = rule.requiredTags
                if (requiredTags != null && requiredTags.isNotEmpty()) {
                    // Any one tag found in validateInfo.tag, ignoring case, is enough: tags
                    // ["cat","dog"] and tag "MyDog" pass.
                    tagRequired = requiredTags.any { validateInfo!!.tag.contains(it, true) }
                }
                if (!tagRequired) {
                    ruleDescs.add(rule.extraDescription ?: "")
                }

                // Returns before the UI lock, so the dialog stays usable after a rule failure.
                if (!levelRequired || !tagRequired) {
                    val fragment = ChallengeInfoFragment()
                    val bundle = Bundle()
                    bundle.putStringArrayList("rule_desc", ruleDescs)
                    bundle.putBoolean("is_validate", false)
                    fragment.arguments = bundle
                    fragment.showIn(childFragmentManager)
                    AnalyticsLogger.logEvent("App_Challenge_Submit_Failed","Challenge",getChallengeTitle(),"reason","requirement")
                    return
                }
            }
        }

        if (challengeItem != null) {

            blockDismiss = true
            sheetDialog?.setCancelable(false)
            // Let the user close the dialog again if the submit takes long
            handler.postDelayed({
                blockDismiss = false
                sheetDialog?.setCancelable(true)
            }, 3000L)
            // Keeps a second click from starting another submit until the observer makes the
            // button clickable again.
            tv_submit.isClickable = false
            submitting = true
            tv_submit.text = ("")
            iv_loading.show()
            tv_waiting.visibility = View.VISIBLE

            val type = challengeItem?.challengeType
            if (!type.isNullOrEmpty()) {
                if (challengeItem?.challengeType == "pose") {
                    // "_poseB" in the path gives category "b"; every other pose path gives "a".
                    val poseCategory = if (imagePath.contains("_poseB")) "b" else "a"
                    viewModel.submitWork(imagePath, challengeItem!!.challengeType!!, poseCategory)
                    // The flag is set before the query, so only the first submit in a run asks for
                    // the realtime value; the returned value is not used here.
                    if (!VotingConfig.realtimeEnabled && IssueBridge.enabled) {
                        VotingConfig.realtimeEnabled = true
                        IssueBridge.getBooleanFromIssue("issue-84rszyd7q", "enable_pk2.0_realtime", false)
                    }
                    IssueBridge.logValue("issue-84rszyd7q", "challenge_save", null)
                } else {
                    viewModel.submitWork(imagePath, challengeItem!!.challengeType!!, "")
                    if (!VotingConfig.realtimeEnabled && IssueBridge.enabled) {
                        VotingConfig.realtimeEnabled = true
                        IssueBridge.getBooleanFromIssue("issue-84rszyd7q", "enable_pk2.0_realtime", false)
                    }
                    IssueBridge.logValue("issue-84rszyd7q", "challenge_save", null)
                }
            } else {
                // An untyped challenge goes through a different submit call with its competition id.
                viewModel.submitWorkEmbDbg(challengeItem!!.competitionId, imagePath)
            }
        } else {
            // With no challenge item, the info dialog opens without a rule list and nothing is
            // submitted.
            val fragment = ChallengeInfoFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_validate", false)
            fragment.arguments = bundle
            fragment.showIn(childFragmentManager)
            AnalyticsLogger.logEvent("App_Challenge_Submit_Failed","reason","erro")
        }
    }

    fun onBackClick(view: View?) {
        app.mainpage.AppSound.playClick()
        // A back click during a locked submit is ignored, though the click sound still plays.
        if (blockDismiss) {
            return
        }
        dismissAllowingStateLoss()
    }

    /**
     * An empty or missing title falls back to "quick_pose_title" for pose paths and to
     * "quick_photo_title" for all other paths.
     */
    fun getChallengeTitle(): String {
        return if (challengeItem?.title.isNullOrEmpty()) {
            if (imagePath.contains("_poseA") || imagePath.contains("_poseB")) {
                "quick_pose_title"
            } else {
                "quick_photo_title"
            }
        } else {
            challengeItem?.let { it.title } ?: ""
        }
    }
}

/** A plain event goes to IssueBridge by its name. */
private fun IssueBridge.track(event: TrackEvent) = logEvent(event.name)
