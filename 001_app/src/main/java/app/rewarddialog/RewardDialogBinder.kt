/*
 * Drives the claim-coin reward layout through a loading state and a result state, as the coin-loop
 * binder does, but with different views. createView must be called before anything else, since it
 * assigns the binding. bind always returns the view to loading and then sets the title, footer and
 * stretch text from number and stretch. showAds returns the ad frame after revealing it, and
 * hideAds hides it. Both move the center guideline.
 */
package app.rewarddialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import mobi.elmerio.selvolix.R
import app.databinding.FragmentClaimCoinBinding
import app.ui.util.ViewUtils

class RewardDialogBinder : CoinsView {
    /**
     * Assigned only by createView; other methods throw UninitializedPropertyAccessException until
     * then.
     */
    private lateinit var binding: FragmentClaimCoinBinding

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // The view is not attached to parent here; the caller adds the returned root.
        binding = FragmentClaimCoinBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun bind(
        lifecycle: Lifecycle,
        number: Int,
        stretch: String
    ) {
        // Resetting to loading first means a second bind after showResult shows arrowImage and
        // stretchText again.
        showLoading()

        binding.root.resources.let { resources ->
            binding.titleText.setText(resources.getString(R.string.dialog_congrats2, number))
            // The same number fills both dialog_congrats2 and dialog_sign_coins, so the title and
            // the footer show one amount.
            binding.footerText.setText(resources.getString(R.string.dialog_sign_coins, number))
            binding.stretchText.setText(stretch)
        }
    }

    override fun setCloseListener(listener: () -> Any?) {
        // Tapping iconImage closes, through ViewUtils.setOnSingleClickListener.
        ViewUtils.setOnSingleClickListener(binding.iconImage) {
            listener()
        }
    }

    override fun showResult() {
        // This is the mirror of showLoading: valueText appears and the arrow and stretch text go
        // away.
        binding.progressView.stopLoading()
        binding.valueText.visibility = View.VISIBLE
        binding.arrowImage.visibility = View.GONE
        binding.stretchText.visibility = View.GONE
    }

    override fun hideAds() {
        binding.rootFrame.visibility = View.GONE
        // Without ads the guideline sits at 0.44 of the height; showAds moves it to 0.32.
        setCenterGuideline(0.44f)
    }

    override fun showAds(): FrameLayout {
        binding.rootFrame.visibility = View.VISIBLE
        setCenterGuideline(0.32f)
        return binding.rootFrame
    }

    override fun showLoading() {
        binding.progressView.startLoading()
        binding.valueText.visibility = View.GONE
        binding.arrowImage.visibility = View.VISIBLE
        binding.stretchText.visibility = View.VISIBLE
    }

    // Moves the horizontal center guideline to the given fraction of the layout height
    fun setCenterGuideline(proportion: Float) {
        // If the params are not ConstraintLayout.LayoutParams, the call returns and the guideline
        // keeps its position.
        val layoutParams = binding.guideline.layoutParams as? ConstraintLayout.LayoutParams ?: return
        layoutParams.guidePercent = proportion
        // Setting layoutParams again requests a relayout so the new percent takes effect.
        binding.guideline.layoutParams = layoutParams
    }

    override fun setDoubleCoinsListener(listener: () -> Any?) {
        // Any tap on contentLayout fires the double-coins listener.
        ViewUtils.setOnSingleClickListener(binding.contentLayout) {
            listener()
        }
    }

}
