/*
 * Shows a dialog for editing an avatar's name, set up from fragment arguments in onCreate and
 * built in onViewCreated. The origin argument picks one of two paths. From settings or profile the
 * name may have 12 characters and saving goes through nameChangeListener, whose result is observed
 * here. From any other origin it may have 10, the avatar portrait is shown, and the new name goes
 * straight to renameListener. RenameClickAction handles the clicks and reads and writes this
 * dialog's public fields, so shouldTrackNameAlert is state shared by both classes.
 */
package app.avatar5

import app.avatar.render.AvatarUtils
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.avatar4.EventObserver
import app.avatar4.PortraitLoader
import app.avatar4.dp as dp8
import app.databinding.EditCardBinding
import app.issue.IssueBridge
import app.avatar.listener.ChallengeViewModel
import app.ui2.ComponentActivity2
import app.util7.ChallengeSelectionListener
import mobi.elmerio.selvolix.R
import ui.textwatch.TextChangeListener
import app.ui.util.setThrottledClickListener

// The guideline's begin offset (ConstraintLayout.LayoutParams.guideBegin).
private var ConstraintLayout.LayoutParams.a: Int
  get() = guideBegin
  set(value) { guideBegin = value }

class RenameAvatarDialog : AppCompatDialogFragment() {

  lateinit var binding: EditCardBinding
  lateinit var uuid: String
  lateinit var name: String
  var renameListener: ItemSaver? = null
  var origin: String? = null
  var isNewAvatar = false
  var nameChangeListener: ChallengeViewModel? = null
  var shouldTrackNameAlert = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.RenameDialogStyle)
    // Missing arguments become empty strings, so these lateinit fields are always set before
    // onViewCreated uses them.
    uuid = arguments?.getString("KEY_UUID") ?: ""
    name = arguments?.getString("KEY_NAME") ?: ""
    isNewAvatar = arguments?.getBoolean("KEY_IS_NEW_AVATAR") ?: false
    origin = arguments?.getString("KEY_ORIGIN")
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = EditCardBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The close image cancels and the subtitle text saves, both through the same action class with
    // different ids.
    binding.closeImage.setThrottledClickListener(RenameClickAction(this, RenameClickAction.ACTION_CANCEL))
    binding.subtitleText.setThrottledClickListener(RenameClickAction(this, RenameClickAction.ACTION_SAVE))

    // Example: origin "profile" gives 12, while origin null or "menu" gives 10.
    val maxNameLength = if (isNameLengthLimited) 10 else 12
    // The filter is set before setText, so a stored name longer than the limit is cut when it is
    // shown.
    binding.inputField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxNameLength))
    binding.inputField.setText(name)
    binding.inputField.requestFocus()
    binding.inputField.addTextChangedListener(TextChangeListener(this, 3))
    binding.inputField.setThrottledClickListener(RenameClickAction(this, RenameClickAction.ACTION_FOCUS))
    updateNameCounter()

    // Settings and profile get a different layout: the card is hidden, and the guideline, action
    // text and close margin are changed.
    if (!isNameLengthLimited) {
      binding.cardView.visibility = View.INVISIBLE
      binding.backImage.setImageResource(R.drawable.change_circle_image)
      (binding.guideline.layoutParams as ConstraintLayout.LayoutParams).a = 70.dp8()
      binding.actionText.text = getString(R.string.avatar_apply_button)
      binding.actionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
      binding.actionText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
      (binding.closeImage.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 32.dp8()
    } else {
      // Only the limited path shows the avatar's portrait, looked up by uuid.
      PortraitLoader.loadAvatarByUuid(uuid, binding.icon, false)
    }

    // requestFocus above runs once, so this gives focus back to the input each time the dialog
    // resumes.
    lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onResume(owner: LifecycleOwner) {
        binding.inputField.requestFocus()
      }
    })

    // Settings and profile save through the challenge model: its result ends the progress and, once the
    // name was edited (an earlier result is ignored), closes the dialog with the new name, as
    // RenameAvatarFragment does.
    if (!isNameLengthLimited) {
      nameChangeListener?.updateNameResultLive?.observe(viewLifecycleOwner, EventObserver<Any?> { ok ->
        if (shouldTrackNameAlert) {
          (activity as? ComponentActivity2)?.dismissLoadingDialog()
          if (ok == true) {
            renameListener?.onRenamed(uuid, nameChangeListener?.userNameLive?.value ?: "")
            hideKeyboard()
            dismiss()
          } else {
            ChallengeSelectionListener.showToast(getString(R.string.text_save_failed))
          }
        }
      })
    }

    if (isNewAvatar) {
      // The test group is reported once, before the first event
      if (!AvatarUtils.remoteConfigFetched && IssueBridge.enabled) {
        AvatarUtils.remoteConfigFetched = true
        IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
      }
      // Logged each time the view is created for a new avatar, with no check for an earlier show.
      IssueBridge.logValue("issue-84rt02f3m", "namealert_show", null)
    }
  }

  /**
   * Null or any origin other than these two counts as limited.
   */
  val isNameLengthLimited: Boolean
    get() = origin != "settings" && origin != "profile"

  /**
   * With no activity the chain stops and nothing is hidden.
   */
  fun hideKeyboard() {
    (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
      ?.hideSoftInputFromWindow(binding.inputField.windowToken, 0)
  }

  fun updateNameCounter() {
    binding.countText.visibility = View.VISIBLE
    val maxLength = if (isNameLengthLimited) 10 else 12
    // The string is formatted with the maximum length, not with the current text length.
    binding.countText.text = resources.getString(R.string.edit_myavatar_name_count_text, maxLength)
  }
}
