/*
 * Exit-retention bottom sheet that shows the user's pending task reward and offers three ways out.
 * Its title and subtitle both take the total from TaskCenterManager. The exit button counts an
 * ignore and passes the back press on to the activity, the reward button opens the "mission" tab,
 * and the close button counts an ignore and dismisses. Two companion flags are shared across the
 * process: both are set when the view is created, and isShowing is cleared again by the exit,
 * close and reward buttons. The view fields are bound in onCreateView before onViewCreated reads
 * them.
 */
package app.mainpage

import mobi.elmerio.selvolix.R
import app.dispatch3.AnalyticsLogger
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.photo.ui.DialogBuilder
import app.prefs.PreferenceUtils
import app.tasks.TaskCenterManager
import app.ui.util.ViewUtils
import app.ui2.BaseBottomDialog
import mobi.elmerio.selvolix.activity.MainActivity

/**
 * 退出挽留弹窗
 */
class AdGate : BaseBottomDialog() {

    /**
     * These stay null until onCreateView binds them; every use goes through ?., so a missing id
     * leaves that control with no listener instead of throwing.
     */
    private var titleText: AppCompatTextView? = null
    private var subtitleText: AppCompatTextView? = null
    private var rewardButton: AppCompatTextView? = null
    private var exitButton: AppCompatTextView? = null
    private var closeButton: AppCompatImageView? = null

    companion object {
        /**
         * Static, so other code can check it without an instance. It is true from view creation
         * until a button handler clears it.
         */
        @JvmField
        var isShowing = false

        @JvmField
        var hasBeenCreated = false

        /** AppStartupTracker's names for the two flags above. */
        var active: Boolean
            get() = isShowing
            set(value) { isShowing = value }
        /**
         * Read-only alias, so callers using this name cannot clear the flag.
         */
        val persistent: Boolean get() = hasBeenCreated

        /**
         * 记录挽留弹窗被忽略的次数
         */
        @JvmStatic
        fun recordIgnore() {
            // Reads the count under "detention_sp"/"ignore_count" with a default of 0 and writes
            // back one more. For example, a stored 2 becomes 3, and a first ignore stores 1.
            PreferenceUtils.putInt(PreferenceUtils.getInt(0, "detention_sp", "ignore_count") + 1, "detention_sp", "ignore_count")
            isShowing = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before onCreateDialog runs, so the dialog is built with
        // the BaseBottomDialog theme.
        setStyle(STYLE_NORMAL, R.style.BaseBottomDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogBuilder(this, requireActivity(), theme, 9)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both flags are set when the view is inflated, not when the dialog becomes visible.
        isShowing = true
        hasBeenCreated = true
        val view = inflater.inflate(R.layout.dialog_ad_gate_1, container)
        titleText = view.findViewById(R.id.title_text)
        subtitleText = view.findViewById(R.id.subtitle_text)
        rewardButton = view.findViewById(R.id.reward_button)
        exitButton = view.findViewById(R.id.exit_button)
        closeButton = view.findViewById(R.id.close_button)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reward is read once, and the same number fills both format strings.
        val rewardAmount = TaskCenterManager.getTotalReward()
        titleText?.text = resources.getString(R.string.ad_gate_title, rewardAmount)
        subtitleText?.text = resources.getString(R.string.ad_gate_subtitle, rewardAmount)
        exitButton?.apply {
            ViewUtils.setThrottledClickListener(this) {
                AnalyticsLogger.logEvent("App_LeaveDetentionAlert_Exit_Clicked")
                // The ignore is recorded before the back press is forwarded, so the count is saved
                // even if the back press closes the activity.
                recordIgnore()
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        rewardButton?.apply {
            ViewUtils.setThrottledClickListener(this) {
                AnalyticsLogger.logEvent("App_LeaveDetentionAlert_Reward_Clicked")
                // Taking the reward clears isShowing directly instead of calling recordIgnore, so
                // it does not add to the ignore count.
                isShowing = false
                val activity = requireActivity()
                // Navigation happens only when the host is MainActivity; any other host just sees
                // the sheet dismissed.
                if (activity is MainActivity) {
                    (activity as MainActivity).uiDelegate.navigateTo("mission")
                }
                // dismissAllowingStateLoss lets the dismiss go through even after the activity has
                // saved its state, where a plain dismiss would throw.
                dismissAllowingStateLoss()
            }
        }
        closeButton?.apply {
            ViewUtils.setThrottledClickListener(this) {
                AnalyticsLogger.logEvent("App_LeaveDetentionAlert_Close_Clicked")
                recordIgnore()
                dismissAllowingStateLoss()
            }
        }
        // Logged once per view creation, after all listeners are attached.
        AnalyticsLogger.logEvent("App_LeaveDetentionAlert_Show")
    }
}
