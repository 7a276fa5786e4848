/*
 * Presents the reward card as a panel. createView fills the lateinit binding, which every other
 * method needs. bind enters the loading state and fills the title, subtitle and overlay icon.
 * showResult ends loading by stopping viewProgressLine and swapping which subtitle shows. showAds
 * and hideAds toggle bottomLayout and move the vertLine guideline to 0.32 or 0.44.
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
import app.databinding.MainPanelBinding
import app.ui.util.ViewUtils

class DoubleCoinsViewC : CoinsView {

    private lateinit var binding: MainPanelBinding

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = MainPanelBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun bind(lifecycle: Lifecycle, quantity: Int, subtitle: String) {
        showLoading()
        val root = binding.root
        root.apply {
            val coinsTxt = resources.getString(R.string.coins_amount, quantity)
            binding.textTitle.text = coinsTxt
            binding.textSubtitle2.text = subtitle

            // The other two styles are empty branches, so overlayIcon keeps its layout image for
            // them.
            when (AbTestFlags.getWidgetStyle()) {
                AbTestFlags.WidgetStyle.FLAT_ICON -> binding.overlayIcon.setImageResource(R.drawable.coin_icon)
                AbTestFlags.WidgetStyle.FIRST_IMAGE -> binding.overlayIcon.setImageResource(R.drawable.coin_icon_2)
                AbTestFlags.WidgetStyle.ORIGINAL_STYLE -> {}
                AbTestFlags.WidgetStyle.TEXT_STYLE -> {}
            }
        }
    }

    override fun setCloseListener(listener: () -> Any?) = ViewUtils.onClick(binding.topRightIcon) { listener() }

    override fun showResult() {
        binding.viewProgressLine.stopLoading()

        binding.textSubtitle1.visibility = View.VISIBLE
        binding.topIcon.visibility = View.GONE
        binding.textSubtitle2.visibility = View.GONE
    }

    override fun hideAds() {
        binding.bottomLayout.visibility = View.GONE
        setGuidelinePercent(0.44f)
    }

    /**
     * topLayout and overlayIcon both fire the same listener.
     */
    override fun setDoubleCoinsListener(listener: () -> Any?) {
        ViewUtils.onClick(binding.topLayout) { listener() }
        ViewUtils.onClick(binding.overlayIcon) { listener() }
    }

    override fun showLoading() {
        binding.viewProgressLine.show()
        binding.textSubtitle1.visibility = View.GONE
        binding.topIcon.visibility = View.VISIBLE
        binding.textSubtitle2.visibility = View.VISIBLE
    }

    /**
     * Returns bottomLayout after making it visible and moving vertLine to 0.32; hideAds puts it
     * back at 0.44.
     */
    override fun showAds(): FrameLayout{
        binding.bottomLayout.visibility = View.VISIBLE
        setGuidelinePercent(0.32f)
        return binding.bottomLayout
    }

    /**
     * Does nothing when vertLine's params are not ConstraintLayout.LayoutParams; reassigning them
     * requests a new layout.
     */
    fun setGuidelinePercent(percent: Float) {
        ((binding.vertLine).layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.guidePercent = percent
            (binding.vertLine).layoutParams = it
        }
    }
}
