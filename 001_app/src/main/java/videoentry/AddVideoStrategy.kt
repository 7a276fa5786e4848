package videoentry

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.databinding.CoinEntryBinding3
import app.purchase2.CoinViewModel
import coinentry.TaskAdapter
import mobi.elmerio.selvolix.coinanim.CoinEntryLayout

/**
 * The coin entry of layout_coin_entry. With [showVideo] the included watch-video part is shown;
 * without it the binding hides that part (isVisibleState true hides it).
 */
class AddVideoStrategy(@JvmField val showVideo: Boolean) : TaskAdapter {

    @JvmField
    var binding: CoinEntryBinding3? = null

    override fun attachView(layout: CoinEntryLayout) {
        val inflated = DataBindingUtil.inflate<CoinEntryBinding3>(
            LayoutInflater.from(layout.context), 2131558875, layout, true, null
        )
        inflated.isVisibleState = ObservableBoolean(!showVideo)
        // The entry's model: its shown icon and its title, the coin count (bind sets it).
        inflated.includedState = app.coin.ClothesColorModel("", false, true, false, 0, "", "")
        binding = inflated
    }

    override fun attachVideo(activity: AppCompatActivity, viewModel: CoinViewModel) = bind(activity, viewModel)

    override fun attachVideo(fragment: Fragment, viewModel: CoinViewModel) = bind(fragment.viewLifecycleOwner, viewModel)

    private fun bind(owner: LifecycleOwner, viewModel: CoinViewModel) {
        val current = binding ?: return
        current.lifecycleOwner = owner
        viewModel.coinCount.observe(owner) { current.includedState.colorName.set(it.toString()) }
    }

    override fun showAd() {
        binding?.invalidateAll()
    }

    override fun getDelay(): Long = -1L
}
