/*
 * Shows the game's full-screen task page: the selected outfit's title, its level and target score,
 * a help button, a back button and, unless the price is free, the coin reward. The outfit comes
 * from the activity-scoped SyviNexViewModel, and the page fills in its texts and re-positions its
 * content on each selectedOutfit change. Help logs the click with the stored level, asks
 * RenriMexActivity to show help and dismisses. Back and dismissal both press back on the activity.
 * The enable_gamemap flag decides which stored level key the analytics events read.
 */
package app.renrimex

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.avatar4.ScreenUtils
import app.ui2.BaseBindingFragment
import app.coin.price.CoinViewModel
import app.config.ConfigLoader
import app.core.ShopUtils
import app.databinding.ProfileBinding
import app.gamelevel.SyviNexViewModel
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.utils.TextFilterUtils as RewardUtils
import androidx.lifecycle.Observer
import app.view.setOnClick
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.game.RenriMexActivity

class GameDistributeDialog : BaseBindingFragment<ProfileBinding>() {

    override fun onViewReady(rootView: View) {}
    override fun getFragmentTag() = "GameDistributeDialog"
    override fun getLayoutResId() = R.layout.fragment_game_distribute
    override fun getThemeResId() = R.style.UnifiedDialogProfile


    /**
     * Dismissal also presses back on the host activity, so closing the page ends the same way as
     * the back button.
     */
    override fun onPostDismiss() {
        super.onPostDismiss()
        requireActivity().onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the status bar and lays the content out behind the system bars.
        dialog?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_FULLSCREEN

        // Using requireActivity() as the owner shares the view model with the activity. Tying the
        // observer to viewLifecycleOwner stops it along with this view.
        ViewModelProvider(requireActivity()).get(SyviNexViewModel::class.java).let {

            it.selectedOutfit.observe(viewLifecycleOwner, Observer {

                it.run {
                    binding.tagView.text = this.title
                    binding.scoreView.text = this.levelText
                    binding.tvHelp.text = resources.getString(R.string.dress_up_reward_text, this.score)
                    // Measuring with UNSPECIFIED on both axes gives the content's natural height,
                    // unbounded by the screen.
                    val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    binding.rootLayout.measure(spec, spec)
                    // For example, a 2000 px screen and 1138 px of content leave 862 px, and 862 *
                    // 263 / 431 gives a 526 px top margin. The product is taken before the integer
                    // division. The margin turns negative if the content is taller than the
                    // screen.
                    val height = ScreenUtils.getScreenHeight()
                    // Places the content at 263/431 of the space left above it
                    val topMargin = (height - binding.rootLayout.measuredHeight) * 263 / 431
                    val constraintLayoutParams = (binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                        this.topMargin = topMargin
                    }
                    binding.rootLayout.layoutParams = constraintLayoutParams
                }

            })

        }

        // The once-only enable_game read and the help-click log run first. Then the level key is
        // picked: game_map_level in map mode, game_level otherwise. getInt's first argument is 1
        // in map mode and 0 otherwise.
        binding.tvHelp.setOnClick {
            if (!ShopUtils.gameEnabled) {
                ShopUtils.gameEnabled = true
                IssueBridge.getBooleanFromIssue(
                    "issue-84rt00ds7",
                    "enable_game",
                    false
                )
            }
            IssueBridge.logValue("issue-84rt00ds7", "taskpage_help_clicked", null)

            ShopUtils.gameEnabled = true
            val issueArea =
                if (IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false)) {
                    0
                } else {
                    -1
                }
            val key: String = if (issueArea == 0) {
                "game_map_level"
            } else {
                "game_level"
            }

            ShopUtils.gameEnabled = true
            app.dispatch3.AnalyticsLogger.logEvent(
                "game_taskpage_help_clicked",
                "level",
                PreferenceUtils.getInt(
                    if (IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false)) 1 else 0,
                    "dress_up_game_sp",
                    key
                ).toString()
            )
            val activity = requireActivity()
            // GameHelpListener is an alias of RenriMexActivity, so the check and the cast name the
            // same type and showHelp runs only on that host. The dismiss below runs either way.
            if (activity is GameHelpListener) {
                (activity as RenriMexActivity).showHelp()
            }
            dismiss()
        }

        // The back button is moved down to 66 dp from the top only when diamonds can be used to
        // buy and the enable_banner flag is on.
        if (CoinViewModel.getInstance().canBuyWithDiamonds()){
            ShopUtils.gameEnabled = true
            if (IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_banner", false)){
                val constraintLayoutParams = (binding.ivBack.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.topMargin = ScreenUtils.dpToPx(66)
                }
                binding.ivBack.layoutParams = constraintLayoutParams
            }
        }

        binding.ivBack.setOnClick {
            requireActivity().onBackPressed()
        }
        // A free price hides the three reward views and stretches the help text to the root's end.
        // Otherwise the reward text shows CoinRewardQuantity from the RenriMex config scaled by
        // the reward multiplier and truncated; for example, 50 * 1.5 gives 75.
        if (CoinViewModel.getInstance().isPriceFree()) {
            binding.iconEnd.visibility = View.GONE
            binding.nameView.visibility = View.GONE
            binding.rankView.visibility = View.GONE
            val constraintLayoutParams = (binding.tvHelp.layoutParams as ConstraintLayout.LayoutParams).apply {
                t = R.id.root_layout
                width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            }
            binding.tvHelp.layoutParams = constraintLayoutParams
        } else {
            val option = ConfigLoader.config.getMap("RenriMex")
            val coinCount = option.getInt("CoinRewardQuantity").toFloat() * RewardUtils.getRewardMultiplier()
            binding.nameView.text = resources.getString(R.string.quiz_response_reward_text, coinCount.toInt())
        }


        // The same once-only enable_game read as in the help click, done before the page-show
        // event.
        if (!ShopUtils.gameEnabled) {
            ShopUtils.gameEnabled = true
            IssueBridge.getBooleanFromIssue(
                "issue-84rt00ds7",
                "enable_game",
                false
            )
        }
        IssueBridge.logValue("issue-84rt00ds7", "taskpage_show", null)

        ShopUtils.gameEnabled = true
        val levelKey = if (IssueBridge.getBooleanFromIssue(
                "issue-84rt00ds7",
                "enable_gamemap",
                false
            )
        ) {
            "game_map_level"
        } else {
            "game_level"
        }
        // The condition yields 0 + 1 = 1 in map mode and -1 + 1 = 0 otherwise, which is the same
        // first argument getInt gets in the help click.
        ShopUtils.gameEnabled = true
        app.dispatch3.AnalyticsLogger.logEvent(
            "game_taskpage_show",
            "level",
            PreferenceUtils.getInt(
                if (IssueBridge.getBooleanFromIssue(
                        "issue-84rt00ds7",
                        "enable_gamemap",
                        false
                    )
                ) 0 + 1 else -1 + 1, "dress_up_game_sp", levelKey
            ).toString()
        )
    }

}

// The level's number as shown (classic levels are stored from 0, game_level's default, and counted
// from 1), and its target score: the share of the grading the outfit must reach, in percent. A
// classic level has no grading share: its outfit wins at the full mark, as ScoreResultDialogFragment
// scores it (100 and over).
private val app.game.level.GameLevelInfo.levelText get() = (level + 1).toString()
/**
 * For example, a probability of 0.857 gives 85.7, which is truncated to 85.
 */
private val app.game.level.GameLevelInfo.score get() = ((levelGradeInfo?.probability ?: 1f) * 100).toInt()

// The help text and the back button of fragment_game_distribute.
private val ProfileBinding.tvHelp get() = levelView
private val ProfileBinding.ivBack get() = iconView

// The activity that shows the game's help.
private typealias GameHelpListener = RenriMexActivity

// ConstraintLayout.LayoutParams' shrunk field t: the end-to-end constraint (the help text stretches to the
// root's end once the views after it are gone).
private var androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.t: Int
    get() = endToEnd
    set(value) { endToEnd = value }
