package app.dailyreward

import android.view.View
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView

/**
 * The reward dialog that the Java listeners AnimationEndListener and ScaleAnimationListener drive
 * (their callers are its only ones): its content view, three Lottie views played in turn (open,
 * reward, finish), two views scaled in turn, and the reward amount shown once the reward Lottie
 * ends. A dialog binds the views it has; the listeners skip the null ones.
 */
abstract class AdsConfig : DialogFragment() {
    @JvmField var contentView: View? = null
    @JvmField var openLottie: LottieAnimationView? = null
    @JvmField var rewardLottie: LottieAnimationView? = null
    @JvmField var finishLottie: LottieAnimationView? = null
    @JvmField var primaryScaleView: View? = null
    @JvmField var secondaryScaleView: View? = null
    @JvmField var rewardAmount: Int = 0

    /** Shows the reward (the amount already scaled by the reward multiplier). */
    abstract fun showReward(amount: Int)
}
