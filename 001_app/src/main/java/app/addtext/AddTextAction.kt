/*
 * Acts as a no-argument click callback for the add-text screen, with its integer mode choosing the
 * action. Modes 0 and 1 store that same index in the view model's pendingIndex, and mode 2 plays a
 * click and closes the activity. Any other mode finishes the text: it reads the entered text,
 * color, font and style from the view model, picks a value of 1 or 2, and schedules a
 * TextBitmapTask on the text view before logging analytics events.
 */
package app.addtext

import android.view.ViewGroup
import mobi.elmerio.selvolix.photoeditor.addtext.AddTextActivity
import mobi.elmerio.selvolix.photoeditor.addtext.TextStyleInfo

class AddTextAction(private val activity: AddTextActivity, private val mode: Int) : Function0<Unit> {
    override fun invoke(): Unit {
        when (mode) {
            0 -> activity.addTextViewModel.pendingIndex.setValue(0)
            1 -> activity.addTextViewModel.pendingIndex.setValue(1)
            2 -> {
                app.mainpage.AppSound.playClick()
                activity.finish()
            }
            else -> {
                app.mainpage.AppSound.playClick()
                // The flag is set on the first pass, so while it stays true a repeated tap
                // schedules no second TextBitmapTask and only logs the done-click event at the
                // end.
                if (!activity.isFirstLaunch) {
                    app.dispatch3.AnalyticsLogger.logEvent("photo_editpage_text_done")
                    activity.isFirstLaunch = true
                    val text = activity.dataBinding.enterText.text.toString()
                    val color = activity.addTextViewModel.colorState.value as Int
                    val typeface = activity.addTextViewModel.fontState.value as Int
                    val info = activity.addTextViewModel.styleState.value as TextStyleInfo?
                    // Plain text whose area stays small next to the root view uses mode 2
                    val rotation = if ((info == null || info.isIncomplete) &&
                        activity.dataBinding.enterText.width.toFloat() * activity.dataBinding.enterText.height * 2.25f <= activity.dataBinding.searchBox.width.toFloat() * activity.dataBinding.searchBox.width) {
                        // Example: an enterText of 400 x 300 gives 120000 * 2.25 = 270000, and a
                        // searchBox 1080 wide gives 1080 * 1080 = 1166400, so plain text gets 2.
                        2
                    } else {
                        1
                    }
                    activity.dataBinding.enterText.clearFocus()
                    if (info != null && !info.isIncomplete) {
                        // Styled text keeps its sized box, and the task runs 50 ms later with the
                        // style info.
                        activity.dataBinding.enterText.postDelayed(TextBitmapTask(activity, text, typeface, color, rotation, info), 50)
                        app.dispatch3.AnalyticsLogger.logEvent("photo_editpage_text_bubble_done")
                    } else {
                        // Plain text is switched to wrap-content width first, and the task is
                        // posted so it runs on a later pass of the main loop, after this width
                        // change.
                        val layoutParams = activity.dataBinding.enterText.layoutParams
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        activity.dataBinding.enterText.layoutParams = layoutParams
                        activity.dataBinding.enterText.post(TextBitmapTask(activity, rotation, text, typeface, color, info))
                        app.dispatch3.AnalyticsLogger.logEvent("photo_editpage_text_common_done")
                    }
                }
                app.dispatch3.AnalyticsLogger.logEvent("photo_text_edit_page_done_click")
            }
        }
    }
}
