/*
 * Presents the reward card in a button style: bind enters the loading state, then fills the coin
 * amount, count, subtitle and an optional start icon. createView must run before any other method,
 * since each one reads the lateinit binding. showLoading and showResult toggle the progress view,
 * label, action icon and subtitle in opposite directions. showAds and hideAds show or hide the ad
 * container and move the guideline between 0.32 and 0.44.
 */
package app.rewarddialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import mobi.elmerio.selvolix.R
import app.avatar.util.AbTestFlags
import app.databinding.FragmentClaimCoinButtonStyleBinding
import app.ui.util.ViewUtils

class DoubleCoinsViewB : CoinsView {

    private lateinit var binding: FragmentClaimCoinButtonStyleBinding

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = FragmentClaimCoinButtonStyleBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun bind(lifecycle: Lifecycle, quantity: Int, subtitle: String) {
        // Loading is entered before the texts are filled, so the card starts with the progress
        // view running and labelText hidden until showResult is called.
        showLoading()
        val root = binding.root
        root.apply {
            val coinsTxt = resources.getString(R.string.coins_amount, quantity)
            binding.titleText.text = coinsTxt

            val countTxt = resources.getString(R.string.x_quantity, quantity)
            binding.countText.text = countTxt

            binding.subtitleText.text = subtitle

            // startIcon is made visible only for these two styles; other styles leave its
            // visibility as the layout set it.
            when (AbTestFlags.getWidgetStyle()) {
                AbTestFlags.WidgetStyle.FLAT_ICON -> {
                    binding.startIcon.apply {
                        visibility = View.VISIBLE
                        setImageResource(R.drawable.coin_icon)
                    }
                }
                AbTestFlags.WidgetStyle.FIRST_IMAGE -> {
                    binding.startIcon.apply {
                        visibility = View.VISIBLE
                        setImageResource(R.drawable.coin_icon_2)
                    }
                }
                else -> {}
            }
        }
    }

    override fun setCloseListener(listener: () -> Any?) = ViewUtils.onClick(binding.endIcon) { listener() }

    override fun showResult() {
        binding.progressView.stopLoading()

        binding.labelText.visibility = View.VISIBLE
        binding.actionIcon.visibility = View.GONE
        binding.subtitleText.visibility = View.GONE
    }

    override fun hideAds() {
        binding.container.visibility = View.GONE
        setGuidelinePercent(0.44f)
    }

    /**
     * rootLayout and startIcon both fire the same listener.
     */
    override fun setDoubleCoinsListener(listener: () -> Any?) {
        ViewUtils.onClick(binding.rootLayout) { listener() }
        ViewUtils.onClick(binding.startIcon) { listener() }
    }

    override fun showLoading() {
        binding.progressView.show()
        binding.labelText.visibility = View.GONE
        binding.actionIcon.visibility = View.VISIBLE
        binding.subtitleText.visibility = View.VISIBLE
    }

    override fun showAds(): FrameLayout{
        binding.container.visibility = View.VISIBLE
        setGuidelinePercent(0.32f)
        return binding.container
    }

    /**
     * Does nothing when the guideline's params are not ConstraintLayout.LayoutParams; reassigning
     * them requests a layout so the new percent applies.
     */
    fun setGuidelinePercent(percent: Float) {
        ((binding.guideline).layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.guidePercent = percent
            (binding.guideline).layoutParams = it
        }
    }
}
