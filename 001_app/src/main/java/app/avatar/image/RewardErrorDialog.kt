/*
 * Shows the error dialog for a failed link reward. The code in its arguments picks which title and
 * tip strings fill the two text views, and the close and action buttons both dismiss it through
 * dismissWithoutState.
 */
package app.avatar.image

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui2.BaseDialogFragment
import app.util.bindClick
import mobi.elmerio.selvolix.R

class RewardErrorDialog : BaseDialogFragment() {

    private lateinit var closeImage: AppCompatImageView
    private lateinit var actionButton: AppCompatTextView
    private lateinit var errorTitle: AppCompatTextView
    private lateinit var errorTip: AppCompatTextView

    override fun getFragmentTag() = "RewardError"

    override fun getLayoutResId() = R.layout.dialog_reward_error
    override fun getThemeResId() = R.style.TransparentDialogTheme

    /**
     * onActivityCreated uses these fields, so they must be set before it runs.
     */
    override fun onViewReady(view: View) {
        closeImage = view.findViewById(R.id.image_close)
        actionButton = view.findViewById(R.id.btn_action)
        errorTitle = view.findViewById(R.id.tv_error_title)
        errorTip = view.findViewById(R.id.tv_error_tip)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        closeImage.bindClick {
            dismissWithoutState()
        }

        actionButton.bindClick {
            dismissWithoutState()
        }

        // Codes 1, 3 and 4 share the first string pair, 2 uses the second and 5 the third. Any
        // other code sets no text, including 0 from a null answer, a missing "code" key (getInt
        // returns 0) or missing arguments (null).
        when (arguments?.getInt("code")) {
            1 -> {
                errorTitle.text = getString(R.string.link_reward_error_title_1)
                errorTip.text = getString(R.string.link_reward_error_tip_1)
            }
            2 -> {
                errorTitle.text = getString(R.string.link_reward_error_title_2)
                errorTip.text = getString(R.string.link_reward_error_tip_2)
            }
            3 -> {
                errorTitle.text = getString(R.string.link_reward_error_title_1)
                errorTip.text = getString(R.string.link_reward_error_tip_1)
            }
            4 -> {
                errorTitle.text = getString(R.string.link_reward_error_title_1)
                errorTip.text = getString(R.string.link_reward_error_tip_1)
            }
            5 -> {
                errorTitle.text = getString(R.string.link_reward_error_title_3)
                errorTip.text = getString(R.string.link_reward_error_tip_3)
            }
        }
    }

}
