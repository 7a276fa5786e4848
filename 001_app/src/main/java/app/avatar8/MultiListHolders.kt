package app.avatar8

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdapterMultiRecommendListItemBinding

/** MultiListAdapter's ad row: a frame the native ad is shown in. */
class CoinCenterViewModel(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var adContainer: FrameLayout

    companion object {
        const val TYPE_AD = 0
    }
}

/** MultiListAdapter's section row: a title, a list of items and a hint animation until collapsed. */
class AdEventHelper(val binding: AdapterMultiRecommendListItemBinding, val viewModel: RecommendViewModel?) :
    RecyclerView.ViewHolder(binding.root) {
    var collapsed = false

    companion object {
        const val TYPE_ITEM = 1
    }
}
