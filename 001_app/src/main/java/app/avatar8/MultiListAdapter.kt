/*
 * Backs the outer list of the recommendation screen. Entries that are MultiListAdapterItem
 * sections become titled rows, each with its own horizontal RecommendMultiTypeAdapter, and every
 * other entry becomes an ad row. getItemViewType picks the type, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder branches on the holder class, so the three must stay in
 * step. The adapter itself never writes to items. viewModel is read when a section holder is
 * created, so a later assignment does not reach holders that already exist.
 */
package app.avatar8

import app.ads4.AdConfigProvider
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ads2.AdManager
import app.avatar4.ScreenUtils
import app.coin.price.CoinViewModel
import app.databinding.AdapterMultiRecommendListItemBinding
import listeners.CollapseListener

public class MultiListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    public val items: ArrayList<Any> = ArrayList<kotlin.Any>()

    public val itemViewType: Int = 1

    public var viewModel: RecommendViewModel? = null

    public override fun getItemCount(): Int = this.items.size

    public override fun getItemViewType(position: Int): Int {
        return if (this.items[position] is MultiListAdapterItem) {
            itemViewType
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CoinCenterViewModel) {
            // The ad shows only when canBuyWithDiamonds() is true and the screen is large; a null
            // result counts as false, because the elvis operator binds tighter than &&.
            val showAd = CoinViewModel.getInstance().canBuyWithDiamonds() ?: false && ScreenUtils.isLargeScreen()
            val adContainer = holder.adContainer
            if (showAd) {
                adContainer.setVisibility(0)
                val adMeta = AdConfigProvider.getAdMeta()
                val ready = AdManager.isAdReady(adMeta.placement)
                // When the placement has no ad ready, a native refresh is requested first; the
                // show call below runs either way.
                if (!ready) {
                    app.ads.AdManager.refreshNative()
                }
                val context = adContainer.context
                // showAdInto needs a LifecycleOwner, so the ad is attached only when the
                // container's context is an AppCompatActivity.
                if (context is AppCompatActivity) {
                    app.ads.AdManager.showAdInto(context as LifecycleOwner, "App_AfterClothesSave_Native", holder.adContainer, 0, 24)
                }
            } else {
                adContainer.setVisibility(8)
            }
        } else if (holder is AdEventHelper) {
            val section = this.items[position] as MultiListAdapterItem
            val binding = holder.binding
            val category = section.category
            // Each known category maps to its own title string; an unknown category gets a single
            // space as the title.
            val string: String = when (category) {
                "Clothes" -> binding.root.context.resources.getString(2131886987)
                "Background" -> binding.root.context.resources.getString(2131886592)
                "Decoration" -> binding.root.context.resources.getString(2131886985)
                "Accessory" -> binding.root.context.resources.getString(2131887266)
                "Beauty" -> binding.root.context.resources.getString(2131886981)
                else -> " "
            }
            binding.titleText.setText(string)
            val recycler = binding.recyclerView
            // Rows are recycled, so the inner adapter is created once per RecyclerView and then
            // reused. Later binds only swap its items and refresh it.
            val adapter = if (recycler.adapter != null) {
                recycler.adapter as RecommendMultiTypeAdapter
            } else {
                val multiTypeAdapter = RecommendMultiTypeAdapter(holder.viewModel)
                recycler.setAdapter(multiTypeAdapter)
                multiTypeAdapter
            }
            // Collapsed holders hide the animation view. Expanded ones get a CollapseListener on
            // the inner adapter as its click listener.
            if (holder.collapsed) {
                binding.animationView.setVisibility(8)
            } else {
                adapter.itemClickListener = CollapseListener(holder, 11)
            }
            adapter.replaceItems(section.items)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 0 is the ad row. Its layout is inflated by hand, and the FrameLayout found by
        // id becomes the holder's adContainer, which onBindViewHolder fills or hides.
        if (viewType == 0) {
            val adType = CoinCenterViewModel.TYPE_AD
            val view = LayoutInflater.from(parent.context).inflate(2131558560, parent, false)
            val adHolder = CoinCenterViewModel(view)
            adHolder.adContainer = view.findViewById<FrameLayout>(2131361916)
            return adHolder
        }
        val itemType = AdEventHelper.TYPE_ITEM
        return AdEventHelper(AdapterMultiRecommendListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), this.viewModel)
    }
}
