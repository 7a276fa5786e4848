/*
 * Shows the rate-alert gift dialog for one gift source, chosen by the "origin" argument, using the
 * gift bitmap held in the activity-scoped RateAlertState. onCreate reads the origin and, for zero
 * or more, warms Glide's caches with a pose image of the current avatar. onViewReady binds the
 * views. onViewCreated then picks the bitmap and closes the dialog through loadedFlag when it is
 * missing; otherwise it logs a show event, places the animation view and attaches the action.
 * onDestroy stops the animation view and any animators.
 */
package app.ratealert

import mobi.elmerio.selvolix.R
import app.dispatch3.AnalyticsLogger
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.avatar.render.AvatarUtils
import app.avatar3.ImageOptions
import app.coin.ThemedDialog
import app.diy.sticker.ScreenObserver
import app.selrodex.GlideRequestManager
import app.privario.EditorViewHolder
import app.prefs.PreferenceUtils
import app.sticker.source.ImageDataFetcher
import app.ui.ActionLambda
import app.imageload.CenterCropTransform as p_2
import app.ui2.BaseDialogFragment
import app.ui.util.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import android.animation.ObjectAnimator

class RateGiftDialog : BaseDialogFragment() {

    /**
     * Gift source: 0 is the sticker, 1 the clothes and 3 the avatar. Any other value yields no
     * gift, so onViewCreated closes the dialog at once.
     */
    var origin: Int = -1
    lateinit var iv_rate_gift_bg: LottieAnimationView
    lateinit var iconView: AppCompatImageView
    lateinit var titleView: AppCompatTextView
    lateinit var descView: AppCompatTextView
    lateinit var valueView: AppCompatTextView
    lateinit var view_rate_gift: ConstraintLayout
    var sparkleAnimator: ObjectAnimator? = null
    var rotateAnimator: ObjectAnimator? = null
    var floatAnimator: ObjectAnimator? = null
    var viewModel: RateAlertState? = null

    override fun getLayoutResId(): Int = R.layout.item_rate_gift_view
    override fun getFragmentTag(): String = "RateGiftDialog"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.FaceFusionDialog)
        // Back presses and outside taps do not close the dialog, so a missing gift is closed
        // through loadedFlag instead.
        isCancelable = false
        // getInt returns 0 for a missing key, so -1 arises only when there are no arguments at
        // all; a bundle without "origin" is treated as the sticker origin.
        origin = arguments?.getInt("origin") ?: -1
        if (origin >= 0) {
            val avatarInfo = EditorViewHolder.getInstance().getCurrentAvatarInfo()
            // The private hasChanges below counts a null selection as unchanged, so that case gets
            // the girl pose file.
            val avatarId =
                if (avatarInfo.hasChanges()) "ratealert_pose_boy.yaml" else "ratealert_pose_girl.yaml"
            val avatar = EditorViewHolder(avatarInfo, avatarId, "")
            val info = ImageOptions()
            info.imagePath = AvatarUtils.getItemImagePath(avatar,info,true)

            // No view is targeted, so the request only fills Glide's caches for this pose.
            val fetcher = ImageDataFetcher(avatar, info)
            (Glide.with(this) as GlideRequestManager).load(fetcher).X(p_2.e).S()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built with the theme that setStyle set in onCreate.
        return ThemedDialog(requireActivity(), theme, 7)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detaches the Lottie listeners so none of them runs after destruction; each of the three
        // animators is cancelled only when it is set.
        iv_rate_gift_bg.removeAllAnimatorListeners()
        iv_rate_gift_bg.clearAnimation()
        floatAnimator?.cancel()
        sparkleAnimator?.cancel()
        rotateAnimator?.cancel()
    }

    override fun onViewReady(view: View) {
        // onViewCreated uses iv_rate_gift_bg and view_rate_gift, so these lateinit fields must be
        // bound before it reaches its layout step.
        iv_rate_gift_bg = view.findViewById(R.id.rate_gift_view)
        iconView = view.findViewById(R.id.gift_view)
        titleView = view.findViewById(R.id.tv_title)
        descView = view.findViewById(R.id.tv_description)
        valueView = view.findViewById(R.id.tv_value)
        view_rate_gift = view.findViewById(R.id.main_view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[RateAlertState::class.java]
        // Only a true flag closes the dialog: the false set below for a gift clears a flag left by
        // an earlier dialog of this activity.
        val dismissObserver = ScreenObserver(this, 2)
        viewModel?.loadedFlag?.observe(viewLifecycleOwner) { if (it == true) dismissObserver.onChanged(it) }


        // Origin 2 has no branch here and, like any unknown origin, gives null.
        val gift = when (origin) {
            0 -> {
                viewModel?.stickerBitmap?.value
            }
            1 -> {
                viewModel?.clothesBitmap?.value
            }
            3 -> {
                viewModel?.avatarBitmap?.value
            }
            else -> null
        }

        // This is setValue on the main thread; the observer above then sees true and closes the
        // dialog once the view lifecycle has started.
        if (gift == null) {
            viewModel?.loadedFlag?.l(true)
            return
        }
        viewModel?.loadedFlag?.l(false)

        // Each branch logs its bonus show event with origin "AfterClickCancel" when the
        // already-shown preference is true, and "BonusFirstTime" otherwise.
        when (origin) {
            0 -> {
                val hasShow = PreferenceUtils.getBoolean("rate_alert_sp", "alreadyShowRateAlertInPrivaRio", false)
                if (hasShow) {
                    AnalyticsLogger.logEvent("App_RateAlert_StickerBonus_Show", " Origin","AfterClickCancel")
                } else {
                    AnalyticsLogger.logEvent("App_RateAlert_StickerBonus_Show", " Origin","BonusFirstTime")
                }
            }
            1 -> {
                val hasShow = PreferenceUtils.getBoolean("rate_alert_sp", "alreadyShowRateAlertInPrivaRio", false)
                if (hasShow) {
                    AnalyticsLogger.logEvent("App_RateAlert_ClothBonus_Show", " Origin","AfterClickCancel")
                } else {
                    AnalyticsLogger.logEvent("App_RateAlert_ClothBonus_Show", " Origin","BonusFirstTime")
                }
            }
            3 -> {
                val hasShow = PreferenceUtils.getBoolean("rate_alert_sp", "alreadyShowRateAlertInPrivaRio", false)
                if (hasShow) {
                    AnalyticsLogger.logEvent("App_RateAlert_AvatarBonus_Show", " Origin","AfterClickCancel")
                } else {
                    AnalyticsLogger.logEvent("App_RateAlert_AvatarBonus_Show", " Origin","BonusFirstTime")
                }
            }
        }

        // Place the gift animation's bottom edge relative to the dialog's computed height
        val dialogHeight = (1.0 * (AvatarUtils.getScreenRealHeight() - AvatarUtils.getStatusBarHeight()) * 0.85
                - AvatarUtils.dpToPx(175))
        // Example with screen real height 2400, status bar 80 and density 3 (175dp = 525px, 588dp
        // = 1764px): dialogHeight = 2320 * 0.85 - 525 = 1447, this value = (1764 - 1447 + 80) / 2
        // = 198.5, and with getScreenHeight 2320 the bottom margin is 2320 - 1447 - 198.5 = 674.5,
        // truncated to 674.
        val navigationBarHeight =
            ((AvatarUtils.dpToPx(588) - dialogHeight + AvatarUtils.getStatusBarHeight()) / 2)
        val rotateHeight = (AvatarUtils.getScreenHeight() - dialogHeight - navigationBarHeight)
        val layoutParams = iv_rate_gift_bg.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = rotateHeight.toInt()
        // The margin is changed in place, so requestLayout is needed to apply it.
        iv_rate_gift_bg.requestLayout()
        ViewUtils.attachAction(view_rate_gift, ActionLambda(7, this, gift))
    }
}

// The pose preload: the pose previews' disk cache choice, then preload(), under the shrunk names.
private val p_2.e get() = DEFAULT
private fun com.bumptech.glide.RequestBuilder<*>.X(strategy: com.bumptech.glide.load.engine.DiskCacheStrategy) = diskCacheStrategy(strategy)
private fun com.bumptech.glide.RequestBuilder<*>.S() = preload()

/**
 * Only a non-null selection whose hasChanges is true counts as changed.
 */
private fun app.clothes2.ClothesSelectionState?.hasChanges(): Boolean = this?.hasChanges == true
private fun EditorViewHolder(info: app.clothes2.ClothesSelectionState?, file: String, url: String) = EditorViewHolder(info!!, file, url)

// LiveData.setValue under its shrunk name.
private fun <T> androidx.lifecycle.MutableLiveData<T>.l(value: T) { this.value = value }

/**
 * Adapts a () -> Any? action to attachAction's lambda form and drops its result.
 */
private fun ViewUtils.attachAction(view: View, action: () -> Any?) = attachAction(view) { action() }
