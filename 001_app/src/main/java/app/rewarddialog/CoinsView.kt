package app.rewarddialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle

/**
 * The look of the coin reward dialogs (CoinRewardDialog, DoubleRewardDialog): each style inflates
 * its own layout and shows the reward, the loading state and the native ad slot its own way.
 */
interface CoinsView {
    fun createView(inflater: LayoutInflater, parent: ViewGroup?): View

    /** Shows the reward of quantity coins with its subtitle; the view starts in the loading state. */
    fun bind(lifecycle: Lifecycle, quantity: Int, subtitle: String)

    fun setCloseListener(listener: () -> Any?)

    /** The watch-a-video-for-double-coins action. */
    fun setDoubleCoinsListener(listener: () -> Any?)

    fun showLoading()

    fun showResult()

    /** Makes the ad slot visible and returns it for the native ad. */
    fun showAds(): FrameLayout

    fun hideAds()
}
