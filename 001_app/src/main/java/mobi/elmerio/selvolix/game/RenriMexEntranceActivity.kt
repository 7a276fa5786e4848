/*
 * Shows the game's loading entrance and then opens either the level map (RenriMexMapActivity) or
 * the classic game (RenriMexActivity), both with request code 100, choosing by the enable_gamemap
 * flag read through IssueBridge. onCreate either starts the loading flow at once or, without the
 * flag, pulses the text view with AnimatorEndDelayedLauncher attached to the pulse. The loading
 * flow runs ValueAnimators in the shared animatorSet field, and their update listeners receive the
 * progress view's layout params. updateProgressText turns that width into a percentage of dp(242).
 * onLoadFailed cancels the set and runs the bar to full, and backPressed stops a pending
 * classic-game launch.
 */
package mobi.elmerio.selvolix.game

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.avatar4.ScreenUtils
import app.core.ShopUtils
import app.databinding.ActivityDressUpGameEntranceBinding
import app.diy.sticker.ScreenObserver
import app.renrimex.RenriMexCallback
import app.game.syvinex.AnimatorEndDelayedLauncher
import app.game.syvinex.EntranceAnimationListener
import app.game.syvinex.EntranceClickAction
import app.game.syvinex.ProgressAnimationUpdateListener as EntranceAnimationJob
import app.gamelevel.SyviNexViewModel
import app.issue.IssueBridge
import app.util4.DataUtils
import app.prefs.PreferenceUtils
import app.ui.util.ViewUtils
import app.ui2.ImmersiveActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.game.map.RenriMexMapActivity

class RenriMexEntranceActivity : ImmersiveActivity(), RenriMexCallback {
    private lateinit var binding: ActivityDressUpGameEntranceBinding
    private val viewModel: SyviNexViewModel by viewModels()
    var backPressed = false
    @JvmField
    val animatorSet = AnimatorSet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dress_up_game_entrance)
        // gameEnabled is set to true before each IssueBridge read in this class.
        ShopUtils.gameEnabled = true
        // True only when the remote flag is on and the new-user guide has not been shown yet.
        val mapEnabled =
            IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false) &&
                !PreferenceUtils.getBoolean(
                "dress_up_game_sp",
                "is_new_user_guide_shown",
                false
            )
        // refreshOutfit gets the combined value, but the branch below rereads the flag alone. A
        // user who has already seen the guide still goes straight to startGameFlow when the flag
        // is on.
        viewModel.refreshOutfit(z = mapEnabled)
        viewModel.outfitDataLive.observe(this, ScreenObserver(this, 3))

        ShopUtils.gameEnabled = true
        if (IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false)) {
            // With the map flag on, the tap-to-start text and icon are hidden and loading starts
            // at once.
            binding.iconView.visibility = View.GONE
            binding.textView.visibility = View.GONE
            startGameFlow()
        } else {
            // This local set is separate from the animatorSet field. It pulses the text view's
            // scale 1 → 1.1 → 1 → 1.1 → 1 over 800 ms at a constant rate.
            val animatorSet = AnimatorSet()
            val animator1 = ObjectAnimator.ofFloat(binding.textView, "scaleX", 1f, 1.1f, 1f, 1.1f, 1f)
            val animator2 = ObjectAnimator.ofFloat(binding.textView, "scaleY", 1f, 1.1f, 1f, 1.1f, 1f)
            animatorSet.duration = 800
            animatorSet.interpolator = LinearInterpolator()
            animatorSet.play(animator1)?.with(animator2)
            animatorSet.addListener(AnimatorEndDelayedLauncher(this, animatorSet))
            animatorSet.start()
            // The pulse is started on every ON_RESUME and paused on ON_PAUSE, so it does not run
            // while the activity is in the background.
            lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onActivityResume() {
                    animatorSet.start()
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                fun onActivityPause() {
                    animatorSet.pause()
                }
            })
        }
        // The text and the icon share the same throttled EntranceClickAction and differ only by
        // its mode argument, 0 or 1.
        ViewUtils.setThrottledClickListener(binding.textView, EntranceClickAction(this, 0))
        ViewUtils.setThrottledClickListener(binding.iconView, EntranceClickAction(this, 1))
    }

    /**
     * Java callers see this method as getSyviNexViewModel.
     */
    @JvmName("getSyviNexViewModel")
    fun getViewModel(): SyviNexViewModel = viewModel

    fun getBinding(): ActivityDressUpGameEntranceBinding = binding

    /** Set when the user backs out of the loading screen; the entrance then opens nothing. */
    val isLeaving: Boolean get() = backPressed

    fun createEnterAnimator(showEnter: Boolean): ValueAnimator = createWidthAnimator(showEnter)

    /**
     * Shows the map's progress layout (emojiView) or the classic one (statusView) and starts the
     * guide animation on it. On the classic path, the end image gets EntranceClickAction mode 2,
     * and the game opens after 2000 ms unless backPressed is set by then. On the map path, the map
     * opens at once from a coroutine in the view model's scope.
     */
    fun startGameFlow() {
        ShopUtils.gameEnabled = true
        val mapEnabled = IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false)
        if (mapEnabled) {
            binding.emojiView.root.visibility = View.VISIBLE
            startGuideAnimation(true)
        } else {
            ViewUtils.setClickListener(binding.statusView.endImage, EntranceClickAction(this, 2))
            binding.statusView.root.visibility = View.VISIBLE
            startGuideAnimation(false)
            handler.postDelayed(object : Runnable {
                override fun run() {
                    if (!backPressed) {
                        startActivityForResult(
                            Intent(this@RenriMexEntranceActivity, RenriMexActivity::class.java),
                            100
                        )
                    }
                }
            }, 2000)
        }
        // withContext(Dispatchers.Main) keeps startActivityForResult on the main thread whatever
        // dispatcher the scope uses. The classic game opens only through the delayed launch above.
        if (mapEnabled) viewModel.viewModelScope.launch {
            applyGameMapState(this@RenriMexEntranceActivity, mapEnabled)
        }
    }

    /**
     * Stage 1 takes 2 s from dp(34) to dp(121). Stage 2 starts after a 2 s delay and crawls for 60
     * s from dp(121) to dp(218), which stays short of the dp(242) that updateProgressText counts
     * as 100%. Both update listeners get the same params and view, tagged 1 or 2.
     */
    private fun startGuideAnimation(mapEnabled: Boolean) {
        val progressView = if (mapEnabled) binding.emojiView.iconImage else binding.statusView.startImage
        val lp = progressView.layoutParams
        val animator1 = ValueAnimator.ofInt(ScreenUtils.dp(34), ScreenUtils.dp(121))
        animator1.duration = 2000L
        animator1.addUpdateListener(EntranceAnimationJob(lp, progressView, this, mapEnabled, 1))
        val animator2 = ValueAnimator.ofInt(ScreenUtils.dp(121), ScreenUtils.dp(218))
        animator2.duration = 60000L
        animator2.startDelay = 2000L
        animator2.addUpdateListener(EntranceAnimationJob(lp, progressView, this, mapEnabled, 2))
        animatorSet.playTogether(animator1, animator2)
        animatorSet.start()
    }

    /**
     * Animates from the view's current layout width to dp(242), the full-bar width, in 1 s, with
     * its listener tagged 0. The caller has to start the returned animator.
     */
    fun createWidthAnimator(mapEnabled: Boolean): ValueAnimator {
        val progressView = if (mapEnabled) binding.emojiView.iconImage else binding.statusView.startImage
        val lp = progressView.layoutParams
        val animator = ValueAnimator.ofInt(lp.width, ScreenUtils.dp(242))
        animator.duration = 1000
        animator.addUpdateListener(EntranceAnimationJob(lp, progressView, this, mapEnabled, 0))
        return animator
    }

    fun updateProgressText(mapEnabled: Boolean) {
        if (mapEnabled) {
            // A width of half of dp(242) gives a ratio of 0.5, so 50 is passed to roundFloatToInt
            // for R.string.loading_text.
            val ratio = binding.emojiView.iconImage.layoutParams.width.toFloat() / ScreenUtils.dp(242)
            binding.emojiView.titleText.text = this.resources.getString(R.string.loading_text, DataUtils.roundFloatToInt(ratio * 100))
        } else {
            val ratio = binding.statusView.startImage.layoutParams.width.toFloat() / ScreenUtils.dp(242)
            binding.statusView.titleText.text = this.resources.getString(R.string.loading_text, DataUtils.roundFloatToInt(ratio * 100))
        }
    }

    override fun onBackPressed() {
        // The pending delayed Runnable reads this flag when it fires after finish.
        backPressed = true
        finish()
    }

    companion object {
        /**
         * A failed preload: the running animation stops and the bar runs to its end, after which
         * the preload-failed dialog shows (EntranceAnimationListener modes 0 and 1).
         */
        @JvmStatic
        fun onLoadFailed(activity: RenriMexEntranceActivity, showEnter: Boolean) {
            // Runs on the main thread in the view model's scope. Cancelling the field set stops
            // both guide stages before the bar runs to full width from wherever it stopped.
            activity.getViewModel().viewModelScope.launch(Dispatchers.Main) {
                activity.animatorSet.cancel()
                val animator = activity.createWidthAnimator(showEnter)
                animator.addListener(EntranceAnimationListener(activity, if (showEnter) 0 else 1))
                animator.start()
            }
        }

        /**
         * Picks RenriMexMapActivity when mapEnabled is true and RenriMexActivity otherwise, with
         * the same request code 100 as the delayed classic launch.
         */
        private suspend fun applyGameMapState(activity: RenriMexEntranceActivity, mapEnabled: Boolean) {
            withContext(Dispatchers.Main) {
                activity.startActivityForResult(
                    Intent(activity, if (mapEnabled) RenriMexMapActivity::class.java else RenriMexActivity::class.java),
                    100
                )
            }
        }
    }
}
