/*
 * Shows a dialog for renaming an avatar, and its behaviour depends on the "KEY_ORIGIN" argument.
 * In the main flow (origin other than "settings" or "profile"), saving passes the trimmed name
 * straight to listener.onRenamed. In the settings/profile flow, the name goes to
 * ChallengeViewModel, and the dialog reports and closes only when the model's result arrives.
 * onCreate reads the arguments, onViewCreated wires the save and close buttons, the length limit
 * and a bad-word check on each edit, and a lifecycle observer fetches the view model at ON_START,
 * shows or hides the keyboard, and reports dismissal at ON_DESTROY. The isEdited flag gates save
 * analytics and result handling.
 */
package mobi.elmerio.selvolix.avatargallery.common

import app.avatar.render.AvatarUtils

import app.dispatch3.AnalyticsLogger

import app.issue.IssueBridge

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import app.ui.util.setThrottledClickListener
import app.databinding.EditCardBinding
import mobi.elmerio.selvolix.R
import app.avatar.listener.ChallengeViewModel
import app.utils.TextFilterUtils as SensitiveWordFilter
import app.avatar4.PortraitLoader as AvatarImageLoader
import app.avatar4.ScreenUtils as DisplayUtils
import app.util7.ChallengeSelectionListener
import java.util.Locale

class RenameAvatarFragment : AppCompatDialogFragment() {

    private lateinit var binding: EditCardBinding
    private lateinit var avatarUuid: String
    private lateinit var avatarName: String
    private var origin: String? = null
    /**
     * Picks which save event name is logged and triggers the "namealert_show" event when the view
     * is created.
     */
    private var isNewAvatar = false
    /**
     * Set by the caller; while null, renames and dismissals go unreported.
     */
    var listener: RenameCallback? = null

    private var challengeViewModel: ChallengeViewModel? = null
    /**
     * Set by any keystroke in the field or by a settings/profile save that changes the name; the
     * view-model observer ignores results until it is true.
     */
    private var isEdited = false

    private val viewCache = mutableMapOf<Int, View>()

    /** The name field, once the view exists (the posted keyboard task reads it). */
    val nameField: View? get() = if (this::binding.isInitialized) binding.inputField else null

    interface RenameCallback {

        fun onDismiss()
        fun onRenamed(uuid: String, newName: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)

        // Missing arguments fall back to "", false and null; a null origin counts as the main
        // flow.
        avatarUuid = arguments?.getString("KEY_UUID") ?: ""
        avatarName = arguments?.getString("KEY_NAME") ?: ""
        isNewAvatar = arguments?.getBoolean("KEY_IS_NEW_AVATAR") ?: false
        origin = arguments?.getString("KEY_ORIGIN")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EditCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
        // Clearing the model makes the next ON_START fetch it again and observe with the new
        // view's lifecycle owner.
        challengeViewModel = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeImage.setThrottledClickListener {
            hideKeyboard()
            dismiss()
        }

        // subtitleText is the save button; its enabled state is driven by the text watcher below.
        binding.subtitleText.setThrottledClickListener {
            // Surrounding whitespace is dropped, so "  Bob " is saved as "Bob".
            val newName = binding.inputField.text?.toString()?.trim()?.toString() ?: ""
            // The main flow reports the name without comparing it to the old one, so an unchanged
            // name is still reported.
            if (isFromMainFlow()) {
                listener?.onRenamed(avatarUuid, newName)
                hideKeyboard()
                dismiss()

                origin?.let {
                    if (it.isNotEmpty()) {
                        AnalyticsLogger.logEvent("App_AvatarRename_RenameSuccess", "Origin", it)
                    }
                }

                if (isEdited) {
                    val event: String = if (isNewAvatar) {
                        "namealert_afteredit_save"
                    } else {
                        "menu_renamealert_save"
                    }
                    // The test-group lookup runs at most once per process, guarded by
                    // AvatarUtils.remoteConfigFetched, before the event is logged.
                    if (!AvatarUtils.remoteConfigFetched && IssueBridge.enabled) {
                        AvatarUtils.remoteConfigFetched = true
                        IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
                    }
                    IssueBridge.logValue("issue-84rt02f3m", event, null)
                }
            } else {
                // An unchanged name closes the dialog without calling the view model or showing
                // loading.
                if (avatarName == newName) {
                    hideKeyboard()
                    dismiss()
                    return@setThrottledClickListener
                }

                // Marks the edit so the ON_START observer acts on the coming result.
                isEdited = true
                (activity as? BaseActivity)?.let {
                    it.showLoading(false)
                    challengeViewModel?.setUserName(newName)
                }
            }
        }

        // Main flow allows 10 characters and the others 12, the same numbers updateLengthTip
        // shows.
        binding.inputField.filters = arrayOf(InputFilter.LengthFilter(if (isFromMainFlow()) 10 else 12))
        // Prefilled before the watcher is attached, so the initial name neither sets isEdited nor
        // runs the word check.
        binding.inputField.setText(avatarName)
        binding.inputField.requestFocus()
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val nickname = s?.toString() ?: ""
                val hasEmptyName = nickname.trim().isEmpty()
                // Matches the word tree from every position; only complete words of two or more characters count
                var hasSensitiveWords = false
                // Each start position walks the lowercase tree as far as characters match.
                // Example: with "ab" ending at 'b', the name "xAb" fails at start 0 on 'x' but
                // walks "ab" from start 1 (length 2, end seen), so it is flagged.
                for (begin in nickname.indices) {
                    val wordMap: Map<Any?, Any?>? = SensitiveWordFilter.wordMap
                    var matchLength = 0
                    // With no word tree loaded, nothing is flagged.
                    if (wordMap != null) {
                        val lowerName = nickname.lowercase(Locale.getDefault())
                        var node: Map<Any?, Any?> = wordMap
                        var isEnd = false
                        for (index in begin until lowerName.length) {
                            @Suppress("UNCHECKED_CAST")
                            node = node[lowerName[index]] as Map<Any?, Any?>? ?: break
                            matchLength++
                            if ("1" == node["isEnd"]) {
                                isEnd = true
                            }
                        }
                        // The walk counts only if it covered at least two characters and passed a
                        // node marked isEnd "1".
                        if (matchLength < 2 || !isEnd) {
                            matchLength = 0
                        }
                    }
                    if (matchLength > 0) {
                        hasSensitiveWords = true
                    }
                }
                // Empty or blank names disable save first; a clean name shows the length tip and
                // hides the warning in rootLayout; a flagged name hides the count, shows the
                // warning and disables save.
                if (hasEmptyName) {
                    binding.subtitleText.isEnabled = false
                    binding.subtitleText.alpha = 0.45f
                } else if (!hasSensitiveWords) {
                    updateLengthTip()
                    binding.rootLayout.visibility = View.INVISIBLE
                    binding.subtitleText.isEnabled = true
                    binding.subtitleText.alpha = 1.0f
                } else {
                    binding.countText.visibility = View.INVISIBLE
                    binding.rootLayout.visibility = View.VISIBLE
                    binding.subtitleText.isEnabled = false
                    binding.subtitleText.alpha = 0.45f
                }

                isEdited = true
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Tapping the field brings back a cursor that may have been hidden.
        binding.inputField.setThrottledClickListener {
            binding.inputField.isCursorVisible = true
        }

        updateLengthTip()

        // The settings/profile layout hides the avatar card, moves the guideline to 70dp and
        // restyles the title and close button.
        if (!isFromMainFlow()) {
            binding.cardView.visibility = View.INVISIBLE
            binding.backImage.setImageResource(R.drawable.shape_rectangle_white_16)
            (binding.guideline.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.a = DisplayUtils.dpToPx(70)
            }
            binding.actionText.text = getString(R.string.text_profile_rename_tittle)
            binding.actionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
            binding.actionText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            (binding.closeImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.bottomMargin = DisplayUtils.dpToPx(32)
            }
        } else {
            val showOriginalAvatar = false
            // Only the main flow loads the avatar portrait, passing false for the original image.
            AvatarImageLoader.loadAvatar(avatarUuid, binding.icon, showOriginalAvatar)
        }

        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onFragmentStart() {
                // The model is scoped to the activity, so it is shared with the activity and other
                // fragments that use it.
                if (!isFromMainFlow() && challengeViewModel == null) {
                    challengeViewModel = ViewModelProvider(requireActivity()).get(ChallengeViewModel::class.java)
                    // Bound to the view's lifecycle, so results stop arriving once the view is
                    // destroyed.
                    challengeViewModel?.userNameResult?.observe(viewLifecycleOwner) { isSuccess ->
                        if (isEdited) {
                            (activity as BaseActivity?)?.hideLoading()
                            if (isSuccess) {
                                // Reports the name held in the model's userNameLive, not the text
                                // currently in the field.
                                listener?.onRenamed(avatarUuid, challengeViewModel?.userName?.value!!)
                                hideKeyboard()
                                dismiss()
                            } else {
                                // On failure, the dialog stays open so the user can retry.
                                ChallengeSelectionListener.showToast(getString(R.string.text_save_failed))
                            }
                        }
                    }
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onFragmentResume() {
                // When opened from "profile", the keyboard is not raised automatically.
                if (origin != "profile") {
                    // Posting to the field queues the task to run after the current view work.
                    binding.inputField.post(ShowKeyboardTask(this@RenameAvatarFragment, 11))
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onFragmentPause() {
                // Each pause hides the keyboard so it does not remain over the next screen.
                hideKeyboard()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onFragmentDestroy() {
                // Runs when the fragment itself is destroyed, not just its view.
                listener?.onDismiss()
            }
        })

        // Showing the dialog for a new avatar logs "namealert_show" after the same
        // once-per-process lookup.
        if (isNewAvatar) {
            if (!AvatarUtils.remoteConfigFetched && IssueBridge.enabled) {
                AvatarUtils.remoteConfigFetched = true
                IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
            }
            IssueBridge.logValue("issue-84rt02f3m", "namealert_show", null)
        }
    }

    private fun hideKeyboard() {
        // Returns without doing anything when the fragment has no activity.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            ?: return
        imm.hideSoftInputFromWindow(binding.inputField.windowToken, 0)
    }

    private fun isFromMainFlow(): Boolean {
        // Any origin other than these two, including null, selects the main flow.
        return origin != "settings" && origin != "profile"
    }

    private fun updateLengthTip() {
        binding.countText.visibility = View.VISIBLE
        // The number in the tip follows the same 10/12 rule as the input filter.
        binding.countText.text = resources.getString(R.string.rename_avatar_length_tip, if (isFromMainFlow()) 10 else 12)
    }
}

// The names this dialog uses, as RenameAvatarDialog reaches the same things: the bad-word tree,
// the avatar portrait, the guideline's begin offset, the activity's progress dialog and the
// challenge model's name update.
@Suppress("UNCHECKED_CAST")
private val SensitiveWordFilter.wordMap: Map<Any?, Any?>? get() = badWordTrie as Map<Any?, Any?>?
private fun AvatarImageLoader.loadAvatar(uuid: String, view: android.widget.ImageView, original: Boolean) = loadAvatarByUuid(uuid, view, original)
/**
 * Reads and writes the guideline's begin offset in pixels.
 */
private var ConstraintLayout.LayoutParams.a: Int
    get() = guideBegin
    set(value) { guideBegin = value }
private fun BaseActivity.showLoading(enableAutoDismiss: Boolean) = showProgressDialog(enableAutoDismiss)
private fun BaseActivity.hideLoading() = dismissLoadingDialog()
/**
 * Saving a name goes through the model's createChallenge; its outcome comes back through
 * updateNameResultLive, which is wrapped as a new MediatorLiveData on each access, with a null
 * event read as false.
 */
private fun ChallengeViewModel.setUserName(name: String) = createChallenge(name)
/** The name update's outcome (the model posts it as an Event of Boolean). */
private val ChallengeViewModel.userNameResult: androidx.lifecycle.LiveData<Boolean>
    get() = androidx.lifecycle.MediatorLiveData<Boolean>().also { d ->
        d.addSource(updateNameResultLive) { d.value = it?.value == true }
    }
/**
 * The name that onRenamed reports after a successful update.
 */
private val ChallengeViewModel.userName get() = userNameLive
