/*
 * Fills and wires the join-success dialog. onCreate reads "image_path" and "has_coins",
 * onViewReady binds the views, and onActivityCreated uses both, so those two steps must come
 * first. The free-price flag of the shared CoinViewModel instance picks the message, and together
 * with has_coins it decides whether the coin reward shows and the coin sound plays. Each button
 * gets a ChallengeJoinSuccessAction carrying its own index.
 */
package app.challenge

import mobi.elmerio.selvolix.R
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.coin.price.CoinViewModel
import app.ui.util.ViewUtils
import app.ui2.BaseDialogFragment
import challenge.photo.ChallengePhotoUtils
import mobi.elmerio.selvolix.view.RoundCornerImageView
import app.mainpage.AppSound
import app.mainpage.SoundEffects
import ui.image.BitmapLayoutHelper

/**
 * Dialog shown when joining a challenge succeeds.
 * Displays a message, the photo from the arguments, and an optional coin reward.
 */
class ChallengeJoinSuccessFragment : BaseDialogFragment() {

    // Argument "image_path"
    private var imagePath: String = ""

    // Argument "has_coins"
    private var hasCoins: Boolean = true

    // Views bound in onViewReady
    private lateinit var ivJoinSuccessPhoto: RoundCornerImageView
    private lateinit var tvDialogMessage: AppCompatTextView
    private lateinit var tvContinue: AppCompatTextView
    private lateinit var tvGoVote: AppCompatTextView
    private lateinit var ivClose: AppCompatImageView
    private lateinit var tvRewardCoin: AppCompatTextView
    private lateinit var ivRewardCoin: AppCompatImageView

    override fun getFragmentTag(): String =
        "challenge_join_success"

    override fun getLayoutResId(): Int =
        R.layout.fragment_challenge_join_success

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing path becomes the empty string, which skips the photo load below.
        imagePath = arguments?.getString("image_path", "") ?: ""
        // Absent means true, so the reward shows unless price-free mode is on.
        hasCoins = arguments?.getBoolean("has_coins", true) ?: true
    }

    override fun onViewReady(view: View) {
        ivJoinSuccessPhoto = view.findViewById(R.id.iv_join_success_photo)
        tvDialogMessage = view.findViewById(R.id.tv_dialog_message)
        tvContinue = view.findViewById(R.id.tv_continue)
        tvGoVote = view.findViewById(R.id.tv_go_vote)
        ivClose = view.findViewById(R.id.iv_close)
        tvRewardCoin = view.findViewById(R.id.tv_reward_coin)
        ivRewardCoin = view.findViewById(R.id.iv_reward_coin)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The message depends on the free-price mode
        val isEnforced = CoinViewModel.getInstance().isPriceFree()
        // Free-price mode shows msg_3 and paid mode shows msg_2.
        tvDialogMessage.text = if (isEnforced) {
            getString(R.string.challenge_join_success_msg_3)
        } else {
            getString(R.string.challenge_join_success_msg_2)
        }

        // Show the photo at imagePath
        if (!TextUtils.isEmpty(imagePath)) {
            // decodeFile returns null for a missing or undecodable file; the image view is then
            // left untouched.
            val bitmap = BitmapFactory.decodeFile(imagePath)
            if (bitmap != null) {
                BitmapLayoutHelper.setAdjustedBitmap(ivJoinSuccessPhoto, bitmap)
            }
        }

        // Wire up buttons
        ViewUtils.setThrottledClickListener(tvContinue, ChallengeJoinSuccessAction(this, 0))
        // The indices are continue 0, vote 1 (which opens the vote page first) and close 2 (which
        // takes the else branch and only dismisses).
        ViewUtils.setThrottledClickListener(tvGoVote, ChallengeJoinSuccessAction(this, 1))
        ViewUtils.setThrottledClickListener(ivClose, ChallengeJoinSuccessAction(this, 2))

        // Coin reward display and sound
        if (!CoinViewModel.getInstance().isPriceFree() && hasCoins) {
            // The reward text formats ChallengePhotoUtils.thumbnailSize into the string resource.
            tvRewardCoin.text = getString(
                R.string.new_challenge_coins_get_cost_content,
                ChallengePhotoUtils.thumbnailSize
            )
            AppSound.play(SoundEffects.SOUND_GET_COINS)
        } else {
            // Both reward views are hidden when the price is free or has_coins is false. For
            // example, has_coins false in paid mode hides them and plays no sound.
            tvRewardCoin.visibility = View.GONE
            ivRewardCoin.visibility = View.GONE
        }
    }
}
