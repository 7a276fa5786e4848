/*
 * Routes one edit-page action to the PhotoEditActivity each time it is invoked. The action is
 * picked by the actionId fixed at construction, and the value passed in is optional. Actions 1, 4
 * and 5 refresh the activity's view model, launch a sub-editor through one of the activity's
 * launchers and queue an experiment toggle whose key depends on challenge mode; 4 and 5 also log
 * an analytics event. The other branches cast value to a Bundle, Boolean, Int or PhotoShareItem
 * and apply it to the title-bar buttons, the delegate or the next intent. A value of the wrong
 * type fails its cast.
 */
package app.photoedit

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.BaseApplication
import app.dispatch5.PhotoShareItem
import app.experiments.ExperimentToggleTask
import app.issue.IssueBridge
import mobi.elmerio.selvolix.photoeditor.addfilter.AddFilterActivity
import mobi.elmerio.selvolix.photoeditor.addsticker.SelectStickerActivity
import mobi.elmerio.selvolix.photoeditor.addtext.AddTextActivity
import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity

class PhotoEditActionHandler(private val activity: PhotoEditActivity, private val actionId: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Because actionId is fixed per instance, one handler object serves one button or
        // callback. Ids 0, 2, 3, 4, 5, 12 and 13 ignore value, so it may be null for them.
        when (actionId) {
            0 -> { activity.handleUpdate() }
            1 -> {
                val data = value as Bundle
                activity.hidePopups()
                activity.getPhotoEditViewModel().refresh()
                // The caller's Bundle is changed in place. The challenge flag is added before
                // putExtras copies the Bundle into the intent, so the filter screen receives it.
                data.putBoolean("IS_PHOTO_EDIT_CHALLENGE_MODE", activity.isChallengeMode())
                val intent = Intent(BaseApplication.instance, AddFilterActivity::class.java)
                intent.putExtras(data)
                activity.launcher1.launch(intent)
                if (activity.isChallengeMode()) {
                    // The toggle task is built inside the lambda, so nothing is created or run
                    // until IssueBridge.runOrQueue invokes it. Only the key differs between
                    // challenge and normal mode.
                    IssueBridge.runOrQueue { ExperimentToggleTask("challenge_editpage_filter_click", 4)() }
                } else {
                    IssueBridge.runOrQueue { ExperimentToggleTask("photo_editpage_filter_click", 4)() }
                }
            }
            2 -> {
                activity.openSelvolixSelect()
            }
            3 -> {
                activity.getPhotoEditViewModel().refresh()
                // Unlike actions 1, 4 and 5, no activity is launched here; the activity's delegate
                // is shown in place.
                activity.delegate.show()
                app.dispatch3.AnalyticsLogger.logEvent("photo_edit_page_background_button_click")
                if (activity.isChallengeMode()) {
                    IssueBridge.runOrQueue { ExperimentToggleTask("challenge_editpage_backgroundclick", 4)() }
                } else {
                    IssueBridge.runOrQueue { ExperimentToggleTask("photo_editpage_backgroundclick", 4)() }
                }
            }
            4 -> {
                activity.getPhotoEditViewModel().refresh()
                // Action 6 sets the same panelVisibility value before it opens the text editor.
                activity.getBannerViewModel().panelVisibility.setValue(4)
                val intent = Intent(BaseApplication.instance, AddTextActivity::class.java)
                // The text editor opens without a transition.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                activity.launcher3.launch(intent)
                app.dispatch3.AnalyticsLogger.logEvent("photo_edit_page_text_button_click")
                if (activity.isChallengeMode()) {
                    IssueBridge.runOrQueue { ExperimentToggleTask("challenge_editpage_textclick", 4)() }
                } else {
                    IssueBridge.runOrQueue { ExperimentToggleTask("photo_editpage_textclick", 4)() }
                }
            }
            5 -> {
                activity.getPhotoEditViewModel().refresh()
                activity.launcher2.launch(Intent(BaseApplication.instance, SelectStickerActivity::class.java))
                app.dispatch3.AnalyticsLogger.logEvent("photo_edit_page_sticker_button_click")
                if (activity.isChallengeMode()) {
                    IssueBridge.runOrQueue { ExperimentToggleTask("challenge_editpage_stickerclick", 4)() }
                } else {
                    IssueBridge.runOrQueue { ExperimentToggleTask("photo_editpage_stickerclick", 4)() }
                }
            }
            // Opens the same text editor as action 4, but forwards the caller's Bundle as extras
            // and skips the view-model refresh, the logging and the experiment toggle.
            6 -> {
                val data = value as Bundle
                activity.getBannerViewModel().panelVisibility.setValue(4)
                val intent = Intent(BaseApplication.instance, AddTextActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                intent.putExtras(data)
                activity.launcher3.launch(intent)
            }
            7 -> {
                // Actions 7, 8 and 14 and the fallback all cast value to Boolean and act on one
                // title-bar image button. Action 7 enables the third button, 8 selects it, 14
                // enables the first, and any id above 14 enables the second.
                val enabled = value as Boolean
                val button = (activity.getBinding().getTitleBar().binding().thirdButton as AppCompatImageView)
                button.setEnabled(enabled)
            }
            8 -> {
                val selected = value as Boolean
                val button = (activity.getBinding().getTitleBar().binding().thirdButton as AppCompatImageView)
                button.setSelected(selected)
            }
            9 -> {
                val data = value as Bundle
                // The delegate is closed and edit mode is left before the festival check, so both
                // happen for every Bundle, festival or not.
                activity.delegate.close()
                activity.setEditMode(false)
                // The festival branch runs only when the launching intent carries isFestival as
                // true; a missing extra counts as false.
                if (activity.intent.getBooleanExtra("isFestival", false)) {
                    val hasSticker = data.getBoolean("KEY_HAS_FESTIVAL_STICKER")
                    val hasBg = activity.isFestivalBackground
                    val params = hashMapOf<String, String>()
                    params["isopbg"] = if (hasBg) "yes" else "no"
                    params["isopsticker"] = if (hasSticker) "yes" else "no"
                    params.size
                }
            }
            10 -> {
                val item = value as PhotoShareItem
                activity.hidePopups()
                activity.delegate.setListener(item)
            }
            11 -> {
                // value must be an Int such as View.VISIBLE or View.GONE, because it is passed
                // unchanged to setVisibility on the title-bar container.
                val visibility = value as Int
                (activity.getBinding().getTitleBar().binding().container as ConstraintLayout).setVisibility(visibility)
            }
            // Action 12 goes through the activity's back handling, while action 13 logs an exit
            // event and then calls finish directly.
            12 -> { activity.onBackPressed() }
            13 -> {
                app.dispatch3.AnalyticsLogger.logEvent("photo_edit_page_exit_button_click")
                activity.finish()
            }
            14 -> {
                val enabled = value as Boolean
                val button = (activity.getBinding().getTitleBar().binding().firstButton as AppCompatImageView)
                button.setEnabled(enabled)
            }
            else -> {
                val enabled = value as Boolean
                val button = (activity.getBinding().getTitleBar().binding().secondButton as AppCompatImageView)
                button.setEnabled(enabled)
            }
        }
    }
}
