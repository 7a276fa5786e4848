/*
 * Shows a claimed reward as a dialog. onCreate copies the arguments into fields that
 * loadRewardBitmap later reads, and onCreateDialog supplies a ThemedDialog. onViewCreated fills
 * the title, gives the Lottie view an image asset delegate and makes the close button dismiss. How
 * reward_count is read depends on reward_type, so which fields get set varies by type.
 */
package app.photo.preview

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.avatar.listener.ChallengeViewModel
import app.coin.ThemedDialog
import app.clothes.ui2.MultiCallback
import app.ui.util.setThrottledClickListener
import com.airbnb.lottie.LottieAnimationView
import mobi.elmerio.selvolix.R

class RewardClaimFragment : AppCompatDialogFragment() {

    var viewModel: ChallengeViewModel? = null
    var lottieView: LottieAnimationView? = null

    var rewardType: String = ""
    var rewardUid: String = ""
    var rewardTitle: String = ""
    var rewardCount: Int = 0

    var rewardCountText = ""
    var rewardIcon = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog)

        // Missing arguments become empty strings, so none of the type checks below match.
        rewardType = arguments?.getString("reward_type") ?: ""
        rewardUid = arguments?.getString("reward_uid") ?: ""
        rewardTitle = arguments?.getString("reward_title") ?: ""

        // For coin, reward_count is an Int, so 50 gives rewardCount 50. For any other non-empty
        // type except vip, it is a String kept as rewardCountText, along with the icon name.
        if (rewardType == "coin") {
            rewardCount = arguments?.getInt("reward_count") ?: 0
        } else if (rewardType == "vip") {
            arguments?.getInt("reward_count")
        } else if (rewardType.isNotEmpty()) {
            rewardCountText = arguments?.getString("reward_count") ?: ""
            rewardIcon = arguments?.getString("reward_icon") ?: ""
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ThemedDialog(requireActivity(), theme, 3)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_fragment_reward_claim, container)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(ChallengeViewModel::class.java)


        if (isAdded) {
            view.findViewById<AppCompatTextView>(R.id.textTitle).text = getString(R.string.dialog_reward_claim_title, rewardTitle)
        }

        lottieView = view.findViewById(R.id.animationRw)

        val lottie = lottieView
        if (lottie != null) {
            // findViewById may return null, in which case no delegate is set.
            lottie.setImageAssetDelegate(MultiCallback(10, this, lottie))
        }

        view.findViewById<View>(R.id.buttonClose).setThrottledClickListener {
            // Allowing state loss lets the dialog close even after the activity has saved its
            // state.
            dismissAllowingStateLoss()
        }
    }
}
