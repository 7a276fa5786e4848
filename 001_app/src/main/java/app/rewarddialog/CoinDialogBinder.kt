/*
 * Inflates the coin-loop reward layout and switches it between a loading state and a result state.
 * createView must run first, because it sets the binding that every other method reads. bind
 * resets the view to loading and fills in the title and count text. showLoading and showResult
 * flip the same three views in opposite directions. showAds and hideAds show or hide the ad
 * container and move the center guideline to match.
 */
package app.rewarddialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import mobi.elmerio.selvolix.R
import app.databinding.FragmentCoinLoopRewardBinding
import app.ui.util.ViewUtils

class CoinDialogBinder : CoinsView {
    /**
     * Set only in createView; calling any other method before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCoinLoopRewardBinding

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // attachToRoot is false, so the returned root is not yet added to parent.
        binding = FragmentCoinLoopRewardBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun bind(
        lifecycle: Lifecycle,
        number: Int,
        stretch: String
    ) {
        // Each bind starts in the loading state, so binding again after showResult hides
        // messageText again.
        showLoading()

        binding.root.resources.let { resources ->
            binding.titleText.setText(resources.getString(R.string.dialog_congrats2, number))
            binding.countText.setText(stretch)
        }
    }

    override fun setCloseListener(listener: () -> Any?) {
        ViewUtils.setOnSingleClickListener(binding.icon) {
            listener()
        }
    }

    override fun showResult() {
        // Visibility here is the exact inverse of showLoading.
        binding.progressView.stopLoading()
        binding.messageText.visibility = View.VISIBLE
        binding.closeButton.visibility = View.GONE
        binding.countText.visibility = View.GONE
    }

    override fun hideAds() {
        binding.container.visibility = View.GONE
        // With no ads the guideline sits at 0.44 of the layout height, and showAds moves it up to
        // 0.32.
        setCenterGuideline(0.44f)
    }

    override fun showAds(): FrameLayout {
        binding.container.visibility = View.VISIBLE
        setCenterGuideline(0.32f)
        // Returns the container only after making it visible, so the caller gets a shown frame.
        return binding.container
    }

    override fun showLoading() {
        binding.progressView.startLoading()
        binding.messageText.visibility = View.GONE
        binding.closeButton.visibility = View.VISIBLE
        binding.countText.visibility = View.VISIBLE
    }

    // Moves the horizontal center guideline to the given fraction of the layout height
    fun setCenterGuideline(proportion: Float) {
        // If the guideline is not laid out by a ConstraintLayout, the call does nothing.
        val layoutParams = binding.guideline.layoutParams as? ConstraintLayout.LayoutParams ?: return
        layoutParams.guidePercent = proportion
        // Assigning the params back through the setter requests a new layout; changing
        // guidePercent alone does not.
        binding.guideline.layoutParams = layoutParams
    }

    override fun setDoubleCoinsListener(listener: () -> Any?) {
        // A tap anywhere on rootLayout triggers the double-coins listener.
        ViewUtils.setOnSingleClickListener(binding.rootLayout) {
            listener()
        }
    }

}
