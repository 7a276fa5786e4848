/*
 * Shows the victory dialog after a level. It reads the level and star count from its arguments,
 * hides star icons for fewer than three stars, fills the congratulation text, and observes the
 * selected outfit with a StarLevelCallback. Show events are logged, split by whether three stars
 * were earned. openNextChallenge finishes the game activity with RESULT_OK, putting the level and
 * the activity's own star level in the result intent.
 */
package app.reward

import mobi.elmerio.selvolix.R

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui2.BaseBindingFragment
import app.core.ShopUtils
import app.databinding.ProfileBindingBase
import app.gamelevel.SyviNexViewModel
import app.issue.IssueBridge
import mobi.elmerio.selvolix.game.RenriMexActivity

class GameRatingDialog : BaseBindingFragment<ProfileBindingBase>() {
    override fun getLayoutResId() = R.layout.fragment_game_rating

    override fun getThemeResId() = R.style.Theme_Leveling_Dialog
    override fun getFragmentTag() = "GameRatingDialog"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val levelId = arguments?.getInt("game_level") ?: return
        // A missing "star_level" key gives 0, which matches no branch below, so all icons stay
        // visible as they do for 3.
        val starLevel = arguments?.getInt("star_level") ?: return
        // A star level of 1 hides two icons, 2 hides one, and any other value hides none.
        when (starLevel) {
            1 -> {
                binding.iconTwo.visibility = View.INVISIBLE
                binding.iconOne.visibility = View.INVISIBLE
            }
            2 -> {
                binding.iconTwo.visibility = View.INVISIBLE
            }
        }
        // levelId fills the string's argument, so the number shown is the level id itself.
        binding.subtitleText.text = resources.getString(R.string.game_congratulate_contend, levelId)
        requireActivity().also { owner ->
            ViewModelProvider(owner)[SyviNexViewModel::class.java].selectedOutfit.observe(viewLifecycleOwner, StarLevelCallback(this, levelId, starLevel))
        }
        ShopUtils.logGameEvent("victorypage_show")

        app.dispatch3.AnalyticsLogger.logEvent("victorypage_show", "level", levelId.toString())
        if (starLevel == 3) {
            ShopUtils.logGameEvent("threestar_victorydialog_show")
        } else ShopUtils.logGameEvent("notthreestar_victorydialog_show")
    }

    companion object {
        fun openNextChallenge(dialog: GameRatingDialog, levelId: Int) {
            if (!ShopUtils.gameEnabled) {
                ShopUtils.gameEnabled = true
                IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_game", false)
            }
            IssueBridge.logValue("issue-84rt00ds7", "victorypage_nextchallenge_clicked", null)
            val activity = dialog.requireActivity()
            // Only a GameActivityHost gets the result and is finished; the dialog is dismissed
            // either way.
            if (activity is GameActivityHost) {
                val game = activity as RenriMexActivity
                val intent = Intent()
                intent.putExtra("game_level", levelId)
                // This star level comes from the activity, not from this dialog's "star_level"
                // argument.
                intent.putExtra("star_level", game.starLevel)
                game.setResult(Activity.RESULT_OK, intent)
                game.finish()
            }
            dialog.dismissWithoutState()
        }
    }

    /** Closes the dialog (the replay click's name). */
    fun dismissFragment() = dismissAllowingStateLoss()
}
