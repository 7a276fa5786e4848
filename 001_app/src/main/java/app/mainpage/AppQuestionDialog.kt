/*
 * Shows a survey prompt dialog. Tapping the option opens the configured survey URL as a web page,
 * the close button dismisses it, and a notify_webview_show event on the event bus also dismisses
 * it. It registers for that event once the activity exists and unregisters in onDestroy, and it
 * records in preferences that the prompt was shown.
 */
package app.mainpage

import mobi.elmerio.selvolix.R
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.avatar4.ScreenUtils
import app.config.ConfigLoader
import events.EventBus
import events.EventListener
import app.prefs.PreferenceUtils
import app.ui.util.setThrottledClickListener
import app.ui2.BaseDialogFragment

class AppQuestionDialog : BaseDialogFragment(), EventListener {
    companion object {
        /**
         * Read once, when the companion is first used. It is null when the ImproveSurvey map or
         * its URL entry is missing or the entry is not a String, and that null is then passed to
         * openWebPage.
         */
        val surveyUrl = ConfigLoader.config.getMap("ImproveSurvey")?.get("URL") as? String
        const val notifyWebviewShowEvent = "notify_webview_show"
    }

    private var closeButton: AppCompatImageView? = null
    private var optionTextView: AppCompatTextView? = null

    override fun getLayoutResId(): Int {
        return R.layout.app_question_dialog
    }

    override fun onViewReady(view: View) {
        closeButton = view.findViewById(R.id.close)
        optionTextView = view.findViewById(R.id.option)
    }

    override fun onEvent(params: Bundle?, eventName: String?) {
        if (eventName == notifyWebviewShowEvent) {
            dismissWithoutState()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.register(notifyWebviewShowEvent, this)
        // Listeners attach only if onViewReady has already found the views; otherwise the ?. calls
        // skip them silently.
        optionTextView?.setThrottledClickListener { ScreenUtils.openWebPage(context, surveyUrl) }
        // Written each time the activity is created, so a recreated dialog writes it again; it
        // marks the prompt as shown, not the survey as opened.
        PreferenceUtils.putBoolean(
            "APP_QUESTION",
            "APP_QUESTION_SHOWN", true
        )
        closeButton?.setThrottledClickListener { dismissWithoutState() }
    }

    override fun getFragmentTag(): String = "AppQuestionDialog"

    override fun onDestroy() {
        EventBus.unregister(this)
        super.onDestroy()
    }
}
