/*
 * Inflates a data-bound coin entry into a CoinEntryLayout, then binds it to a CoinViewModel and to
 * the lifecycle of an activity or a fragment's view. showAd replays its Lottie animation.
 * attachView must run before either attachVideo; otherwise the binding stays null and both binding
 * and playing are skipped.
 */
package freevideo

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.databinding.LottieTextBindingBase
import app.purchase2.CoinViewModel
import coinentry.TaskAdapter
import mobi.elmerio.selvolix.coinanim.CoinEntryLayout

/**
 * The free coin entry of layout_free_coin_entry: a coin count and a Lottie animation that plays
 * on each showAd. [kind] is the style number the layout passes (11).
 */
class FreeAddVideoStrategy(@JvmField val kind: Int) : TaskAdapter {

    @JvmField
    var binding: LottieTextBindingBase? = null

    override fun attachView(layout: CoinEntryLayout) {
        // attachToParent is true, so the inflated view is added to the layout at once.
        binding = DataBindingUtil.inflate(LayoutInflater.from(layout.context), 2131558880, layout, true, null)
    }

    override fun attachVideo(activity: AppCompatActivity, viewModel: CoinViewModel) = bind(activity, viewModel)

    /**
     * Binds to the fragment's view lifecycle rather than the fragment itself, so observation ends
     * with the view.
     */
    override fun attachVideo(fragment: Fragment, viewModel: CoinViewModel) = bind(fragment.viewLifecycleOwner, viewModel)

    private fun bind(owner: LifecycleOwner, viewModel: CoinViewModel) {
        // Null until attachView has run, in which case nothing is bound.
        val current = binding ?: return
        current.viewModel = viewModel
        current.lifecycleOwner = owner
        current.invalidateAll()
    }

    override fun showAd() {
        binding?.animation?.playAnimation()
    }

    override fun getDelay(): Long = -1L
}
