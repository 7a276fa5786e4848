/*
 * Fragment dialog that shows a score result as a progress bar that grows by animation. On view
 * creation it reads a score fraction and a star level from its arguments. It loads a pose bitmap
 * for the pending clothes selection in SyviNexViewModel into imageTarget and places three marker
 * icons along the bar. It then animates the bar from a fixed start width to the share of full
 * width given by the computed percent. Each frame goes to ScoreAnimatorUpdateListener, and
 * animator events go to ScoreAnimatorListener.
 */
package app.reward

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.BaseBundle
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import mobi.elmerio.selvolix.R
import app.avatar4.ScreenUtils
import app.ui2.BaseBindingFragment
import app.challenge.ImageRequestListener
import app.clothes2.ClothesSelectionState
import app.databinding.FragmentNewGameScoreResultBinding
import app.renrimex.ScoreAnimatorListener
import app.gamelevel.SyviNexViewModel
import app.selrodex.GlideRequestBuilder
import app.selrodex.GlideRequestManager
import app.imageload.CenterCropTransform
import app.minedex.ScoreAnimatorUpdateListener
import app.sticker.source.ImageDataFetcher
import app.sticker.source.StickerSourceFactory
import app.util4.DataUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import mobi.elmerio.selvolix.game.map.AnimatorPauseObserver

class ScoreResultDialog : BaseBindingFragment<FragmentNewGameScoreResultBinding>() {
    /**
     * Receives the pose bitmap requested in onViewCreated and is created once per fragment
     * instance.
     */
    val imageTarget: ImageRequestListener = ImageRequestListener(this, 5)
    fun getDialogTag(): String {
        return "ScoreResultDialog"
    }

    fun getLayoutId(): Int {
        return R.layout.fragment_new_game_score_result
    }

    fun getThemeId(): Int {
        return R.style.BaseFragment_AlertDialog_styles
    }

    fun setupViews() {}
    /**
     * BaseBindingFragment reads the layout, tag and theme through these overrides, which forward
     * to the getters above.
     */
    override fun getLayoutResId() = getLayoutId()
    override fun getFragmentTag() = getDialogTag()
    override fun getThemeResId() = getThemeId()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: Bundle? = getArguments()
        // Without arguments nothing is set up: no image load, no marker layout and no animation. A
        // missing key reads as 0, so an absent star_level takes the fixed 15% path below.
        if (args != null) {
            val scorePercent: Float = args.getFloat("score_percent")
            val bundle: BaseBundle? = getArguments()
            if (bundle != null) {
                val starLevel: Int = bundle.getInt("star_level")
                val activity: FragmentActivity = requireActivity()
                val viewModel: SyviNexViewModel =
                    ViewModelProvider(activity).get(SyviNexViewModel::class.java)
                // If there is no pending selection, the image load is skipped but the bar still
                // animates.
                val state: ClothesSelectionState? =
                    viewModel.pendingLoad.value as ClothesSelectionState?
                if (state != null) {
                    val src: ImageDataFetcher = StickerSourceFactory.createPoseSource(state)
                    val builder: GlideRequestBuilder<Bitmap?> =
                        (Glide.with(this) as GlideRequestManager)
                            .asBitmapRequest()
                            .load(src) as GlideRequestBuilder<Bitmap?>
                    builder.priority(Priority.IMMEDIATE)
                        .skipMemoryCache()
                        .withDownsample(CenterCropTransform.DEFAULT)
                        .into(imageTarget)
                }
                val pbWidth: Int = ScreenUtils.dpToPx(261)
                // Each marker's start margin is pbWidth times a fraction, minus half of 24dp, so a
                // 24dp-wide mark is centred at that fraction. At one pixel per dp, 261 × 0.2 − 12
                // = 40.2, which truncates to 40.
                val pbProgressMargin: Int = (pbWidth * 0.2 - ScreenUtils.dpToPx(24) / 2.0).toInt()
                val layoutParams: ViewGroup.MarginLayoutParams =
                    getViewBinding().fourthIcon.getLayoutParams() as ConstraintLayout.LayoutParams
                layoutParams.setMarginStart(pbProgressMargin)
                val toolbarBinding: FragmentNewGameScoreResultBinding = getViewBinding()
                toolbarBinding.fourthIcon.setLayoutParams(layoutParams)
                var layoutParams1: ViewGroup.MarginLayoutParams = getViewBinding().eighthIcon
                    .getLayoutParams() as ConstraintLayout.LayoutParams
                // The fractions 0.2, 0.36 and 0.84 equal 0.2 + 0.8 × score for scores of 0, 0.2
                // and 0.8, the same mapping the bar length uses below.
                layoutParams1.setMarginStart((pbWidth * 0.36 - ScreenUtils.dpToPx(24) / 2.0).toInt())
                val toolbarBinding1: FragmentNewGameScoreResultBinding = getViewBinding()
                toolbarBinding1.eighthIcon.setLayoutParams(layoutParams1)
                layoutParams1 = getViewBinding().sixthIcon.getLayoutParams() as ConstraintLayout.LayoutParams
                layoutParams1.setMarginStart((pbWidth * 0.84 - ScreenUtils.dpToPx(24) / 2.0).toInt())
                val toolbarBinding2: FragmentNewGameScoreResultBinding = getViewBinding()
                toolbarBinding2.sixthIcon.setLayoutParams(layoutParams1)
                var proportion: Double
                // Star level 0 shows a fixed 15%. Otherwise the score fraction maps onto 20–100%;
                // for example, 0.5 gives 0.2 + 0.4 = 0.6.
                if (starLevel == 0) {
                    proportion = 0.15
                } else proportion = 0.2 + 0.8 * scorePercent
                // Values at or above 1 clamp to 100, so a score above 1 never stretches the bar
                // past full width.
                val percent: Int = if (proportion >= 1) 100 else DataUtils.roundToInt(proportion * 100)
                val text: String =
                    getResources().getString(R.string.game_gameplay_stars_complete, 0)
                val textView = getViewBinding().titleText
                textView.setText(text)
                val startWidth: Int = ScreenUtils.dpToPx(34)
                val fullWidth: Int = ScreenUtils.dpToPx(261)
                val animator: ValueAnimator =
                    ValueAnimator.ofInt(*intArrayOf(startWidth, fullWidth * percent / 100))
                // Duration scales at 25 ms per percent point, so 60% runs 1500 ms and 100% runs
                // 2500 ms.
                animator.setDuration(percent * 2500L / 100)
                val lsp: ViewGroup.LayoutParams? = getViewBinding().secondaryIcon.getLayoutParams()
                animator.addUpdateListener(
                    ScoreAnimatorUpdateListener(
                        lsp!!,
                        this,
                        fullWidth,
                        starLevel,
                        percent
                    )
                )
                animator.addListener(ScoreAnimatorListener(starLevel, 1, this))
                // The animator is handed to AnimatorPauseObserver on the fragment's lifecycle
                // before it starts.
                getLifecycle().addObserver(AnimatorPauseObserver(animator))
                animator.start()
            }
        }
    }
}

// The binding and the lifecycle under the getter names used above.
private fun ScoreResultDialog.getViewBinding() = binding
private fun ScoreResultDialog.getLifecycle() = lifecycle
