/*
 * Shows a score result dialog that loads the pending pose image and grows a bar from a fixed start
 * width toward the score's share of a full width. onViewReady binds the views. onViewCreated reads
 * the score argument, starts the Glide load into imageTarget and runs a ValueAnimator. The
 * animator's update listener resizes the right icon, and its end listener, given index 0, launches
 * ScoreResultTask.
 */
package app.renrimex

import mobi.elmerio.selvolix.R

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.avatar4.ScreenUtils
import app.challenge.ImageRequestListener
import app.gamelevel.SyviNexViewModel
import app.selrodex.GlideRequestBuilder
import app.selrodex.GlideRequestManager
import app.sticker.source.StickerSourceFactory
import app.ui2.BaseDialogFragment
import com.bumptech.glide.Priority
import kotlin.math.roundToInt
import mobi.elmerio.selvolix.game.map.AnimatorPauseObserver

class ScoreResultDialogFragment : BaseDialogFragment() {

    var scorePercentText: AppCompatTextView? = null

    var leftIcon: AppCompatImageView? = null
    var rightIcon: AppCompatImageView? = null

    var contentLayout: ConstraintLayout? = null

    val imageTarget = ImageRequestListener(this, 4)

    override fun getLayoutResId(): Int {
        return R.layout.dialog_score_result
    }

    override fun getThemeResId(): Int {
        return R.style.ScoreResultDialogTheme
    }

    override fun dismissWithoutState() = Unit

    override fun getFragmentTag(): String {
        return "ScoreResultDialog"
    }

    /**
     * The view fields stay null until this binds them, so every use elsewhere goes through a
     * null-safe call.
     */
    override fun onViewReady(view: View) {
        scorePercentText = view.findViewById(R.id.score_percent_text)
        leftIcon = view.findViewById(R.id.left_icon)
        rightIcon = view.findViewById(R.id.right_icon)
        contentLayout = view.findViewById(R.id.content_layout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // Bundle.getFloat returns 0f when the key is absent, and the clamp below turns that
            // into 15%.
            val score = bundle.getFloat("score_percent")
            val viewModelStoreOwner = requireActivity()
            val loadState = ViewModelProvider(viewModelStoreOwner).get(
                SyviNexViewModel::class.java
            ).pendingLoad.value
            if (loadState != null) {
                // The pending load must be a ClothesSelectionState here, because any other type
                // makes this cast throw.
                val stickerSourceFactory2 = StickerSourceFactory.createPoseSource(loadState as app.clothes2.ClothesSelectionState)
                // Glide's request manager of this fragment, asBitmap, skipMemoryCache and the
                // source-data disk cache, as the game's result pose loads.
                val glideRequestBuilder = ((com.bumptech.glide.Glide.with(this) as GlideRequestManager)
                    .asBitmap()
                    .load(stickerSourceFactory2) as GlideRequestBuilder<*>)
                    .priority(Priority.IMMEDIATE)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                glideRequestBuilder.into(imageTarget)
            }
            // Scores of 1.0 and above map to 100. Otherwise 0.873 gives 87, and 0.1 gives 10,
            // which the next lines raise to the minimum of 15.
            val percent = if (score >= 1.0f) 100 else (score * 100).roundToInt()
            val minPercent = 15
            val percentageValue = if (percent < minPercent) minPercent else percent
            // The text starts at the minimum, and the update listener rewrites it as the bar
            // grows.
            scorePercentText?.text = resources.getString(R.string.percent_p, minPercent)
            val widthEnd = 43
            val widthAll = 242
            val widthStart = ScreenUtils.dp(widthEnd)
            val width = ScreenUtils.dp(widthAll)
            // The target is that percentage of the full width, so at 50 percent the bar ends at
            // half of 242dp in pixels.
            val widthTo = width * percentageValue / 100
            val anim = ValueAnimator.ofInt(widthStart, widthTo)
            // The duration scales with the percentage, so 50 runs for 1250 ms and 100 runs for the
            // full 2500 ms.
            val animDuration = 2500L * percentageValue / 100
            anim.duration = animDuration
            val rightLayoutParams = rightIcon?.layoutParams
            anim.addUpdateListener(
                ScoreAnimationUpdateListener(
                    rightLayoutParams,
                    this,
                    width,
                    percentageValue
                )
            )
            anim.addListener(ScoreAnimatorListener(percentageValue, 0, this))
            lifecycle.addObserver(AnimatorPauseObserver(anim))
            anim.start()
        }
    }
}
