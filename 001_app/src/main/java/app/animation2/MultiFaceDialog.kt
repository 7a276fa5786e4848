/*
 * Shows a welcome dialog that starts the multi-face photo flow and reports the outcome.
 * onViewReady stores the title, subtitle and image views. onActivityCreated then styles the title,
 * wires clicks on those views and logs the show; the ?. calls do nothing if the views were not
 * stored. Tapping the image records the current avatar count and starts
 * MultiFaceSystemPhotoActivity for a result. onActivityResult compares counts, logs analytics,
 * posts an avatar_created event and, for non-default test groups, updates the activity-scoped
 * AvatarViewModel before closing.
 */
package app.animation2

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.avatar.render.AvatarUtils
import app.avatar4.Event
import app.avatar4.ScreenUtils
import app.ui2.BaseDialogFragment
import app.di.BaseApplication
import events.EventBus
import app.home.AvatarViewModel
import app.issue.IssueBridge
import app.photo.picker.PermissionDialog
import app.sticker.ui.AvatarRepository
import app.ui.util.ViewUtils
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.camera.multiface.MultiFaceSystemPhotoActivity

class MultiFaceDialog : BaseDialogFragment() {
    /**
     * Tags the camera launch; onActivityResult ignores results carrying any other code.
     */
    private val requestCode = 1001
    private var titleView: AppCompatTextView? = null
    private var subtitleView: AppCompatTextView? = null
    private var imageView: AppCompatImageView? = null
    /**
     * Avatar count captured just before the camera opens, so the result handler can tell how many
     * avatars were added.
     */
    private var avatarCountBefore: Int = 0

    /**
     * The view model is scoped to the host activity, so it is shared with anything else that
     * obtains it from that activity; the factory builds it with the application.
     */
    private val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.getApplication())
    private val viewModel: AvatarViewModel by activityViewModels { viewModelFactory }

    override fun getLayoutResId(): Int = R.layout.dialog_multi_face

    fun closeDialog() = dismissWithoutState()

    override fun onViewReady(view: View) {
        titleView = view!!.findViewById(R.id.tv_tip)
        subtitleView = view.findViewById(R.id.tv_desc)
        imageView = view.findViewById(R.id.iv_dialog_background)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val noun = resources.getString(R.string.selvolix)
        val fullText = resources.getString(R.string.welcome_to_selvolix, noun)
        val spannable = SpannableString(fullText)
        // The raw template, read without arguments, still holds the placeholder, and formatting
        // leaves the text before it unchanged, so its index is also the noun's start in fullText.
        // For example, with template "Hi %1$s" and a five-letter noun, the noun spans cover 3 to
        // 8.
        val template = resources.getString(R.string.welcome_to_selvolix)
        val target = resources.getString(R.string.selvolix)
        var start = template.indexOf("%1\$s")
        // If the usual placeholder is not found, the reversed character sequence is tried instead.
        if (start < 0) start = template.indexOf("s$1%")
        spannable.setSpan(AbsoluteSizeSpan(14, true), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Added after the whole-text 14 dp span, so the noun's 24 dp size takes effect over that
        // range; true means the sizes are in dp.
        spannable.setSpan(AbsoluteSizeSpan(24, true), start, start + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + target.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        titleView?.text = spannable
        subtitleView?.let { ViewUtils.setClickAction(it) { closeDialog() } }
        imageView?.let { ViewUtils.setClickAction(it) { launchCamera() } }
        // Fetches the test group only while remoteConfigFetched is false, setting the flag first;
        // the returned string is not used here.
        if (!AvatarUtils.remoteConfigFetched && IssueBridge.enabled) {
            AvatarUtils.remoteConfigFetched = true
            IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
        }
        // The show event is logged on every activity creation, unlike the one-time fetch above.
        IssueBridge.logValue("issue-84rt02f3m", "homepage_alert_show", null)
    }

    private fun launchCamera() {
        // Without storage permission it is asked for; the permission result callback below retries.
        if (ScreenUtils.hasPermission(this)) {
            avatarCountBefore = AvatarRepository.getInstance().avatarCount
            val intent = Intent(requireContext(), MultiFaceSystemPhotoActivity::class.java).apply {
                // These extras ask the photo activity to return a result and open the camera; the
                // Source value is passed through unchanged.
                putExtra("is_require_result", true)
                putExtra("is_new", true)
                putExtra("Source", 9)
                putExtra("show_camera", true)
            }
            startActivityForResult(intent, requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            // Result codes other than OK and CANCELED leave the dialog open.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val afterCount = AvatarRepository.getInstance().avatarCount
                    // True only when exactly one avatar was added: going from 3 to 4 gives true,
                    // while 3 to 5 or an unchanged 3 gives false.
                    val isNewSingleAvatar = afterCount - avatarCountBefore == 1
                    app.dispatch3.AnalyticsLogger.logEvent("App_MainPage_Show", "Origin", "NewAvatar_Save")
                    val eventData = Bundle().apply {
                        putString("CREATE_AVATAR_FROM", "TaskCenter")
                        putBoolean("is_set_selected_avatar", true)
                    }
                    EventBus.post(eventData, "avatar_created")
                    // With IssueBridge disabled the group defaults to TestGroup1, which skips the
                    // view model update below.
                    val testGroup = if (!IssueBridge.enabled) "TestGroup1" else {
                        AvatarUtils.remoteConfigFetched = true
                        IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
                    }
                    if (testGroup != "TestGroup1") {
                        // Only non-default groups mark a task as queued and emit the one-shot
                        // Event carrying isNewSingleAvatar.
                        viewModel.activeTaskIsQueued = true
                        viewModel.newAvatarEvent.setValue(Event(isNewSingleAvatar))
                    }
                    closeDialog()
                }
                Activity.RESULT_CANCELED -> {
                    app.dispatch3.AnalyticsLogger.logEvent("App_MainPage_Show", "Origin", "Gallery_AddAvatarExit")
                    closeDialog()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1 is handled here: a granted storage permission retries launchCamera, otherwise
        // PermissionDialog is shown in this dialog's child fragment manager.
        if (requestCode == 1) {
            if (ScreenUtils.hasStoragePermission(activity)) launchCamera() else PermissionDialog.newInstance(false).show(childFragmentManager, "Dialog")
        }
    }

    override fun getFragmentTag(): String = "MultiFaceDialog"
}
