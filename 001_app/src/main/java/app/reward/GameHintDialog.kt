/*
 * Shows the free-hint dialog for the outfit selected in the activity-shared SyviNexViewModel. Each
 * emission whose descriptions are non-null applies the loading layout. Companion functions let
 * outside code switch between a loading state, which shows a text, and the normal state, and
 * re-apply the layout with either ratio.
 */
package app.reward

import mobi.elmerio.selvolix.R

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.avatar4.ScreenUtils
import app.ui2.BaseBindingFragment
import app.ui.util.ViewUtils
import app.databinding.DetailBindingBase as ProfileDetailBinding
import app.gamelevel.SyviNexViewModel
import app.ui.ActionLambda
import game.hint.RewardHintHolder

class GameHintDialog : BaseBindingFragment<ProfileDetailBinding>() {

    override fun getLayoutResId() = R.layout.fragment_new_game_hint

    override fun getThemeResId() = R.style.HighLevels_Dialog

    override fun getFragmentTag() = "GameHintDialog"

    /**
     * The holder is built on first access and keeps the view from the binding that exists at that
     * moment, so it must not be touched before the view is created.
     */
    val freeHint by lazy { RewardHintHolder(this, binding.viewFreeHint) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(requireActivity())[SyviNexViewModel::class.java]
        viewModel.selectedOutfit.observe(viewLifecycleOwner) {
            // Only the null check matters; desc itself is not used.
            it.descriptions?.also { desc ->
                applyLayout(true)
            }
        }
        ViewUtils.setOnClick(binding.viewFreeHint, ActionLambda(13, this, viewModel))
        ViewUtils.setOnClick(binding.ivClose) { dismiss() }
    }

    // Place the content a fixed share down the free screen height
    private fun applyLayout(withLoading: Boolean) {
        if (withLoading) {
            // The spacer is resized before measuring, so the offset reflects the new height.
            binding.spacer.layoutParams = binding.spacer.layoutParams.also { layout -> layout.height = ScreenUtils.dpToPx(26) }
        }
        binding.contentLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The result is truncated by toInt, and no status bar height is subtracted. For example, a
        // 2000 px screen and 1000 px content give a top margin of 486 with loading, or 474
        // without.
        val offset = (ScreenUtils.screenHeight() - binding.contentLayout.measuredHeight) * (if (withLoading) 0.48632218844984804 else 0.47410358565737054)
        binding.contentLayout.layoutParams = (binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams).also { layout -> layout.topMargin = offset.toInt() }
    }

    companion object {
        /** The hint ad was shown: the content takes its loading layout (the caller's name for applyLayout). */
        fun setAdShown(dialog: GameHintDialog, withLoading: Boolean) = dialog.applyLayout(withLoading)

        /**
         * With loading true, desc replaces the rank, score, hint button and avatar. With false,
         * the first four swap back, but avatarIcon's visibility is left as it is.
         */
        fun setHintState(dialog: GameHintDialog, loading: Boolean, desc: String) {
            if (loading) {
                dialog.binding.also {
                    it.coinText.text = desc
                    it.coinText.visibility = View.VISIBLE
                    it.rankText.visibility = View.GONE
                    it.scoreText.visibility = View.GONE
                    it.viewFreeHint.visibility = View.GONE
                    it.avatarIcon.visibility = View.GONE
                }
            } else {
                dialog.binding.also {
                    it.coinText.visibility = View.GONE
                    it.rankText.visibility = View.VISIBLE
                    it.scoreText.visibility = View.VISIBLE
                    it.viewFreeHint.visibility = View.VISIBLE
                }
            }
        }
    }
}
