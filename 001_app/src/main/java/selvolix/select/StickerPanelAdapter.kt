package selvolix.select

import app.util6.Analytics2
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.coin.price.CoinViewModel
import app.coin.price.TestType
import collect.DefaultSets
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.diff.WorkDiffCallback
import app.element.ElementEmoji
import element.ElementFaceButton
import element.ElementLabel
import element.PhotoElementItem
import app.element.PhotoElementState
import app.element.StickerEntry
import ui.adapter2.ItemViewHolder
import holder.LabelViewHolder
import holder.TitleViewHolder
import image.GlideRequests
import app.decoration.StickerItemBinder
import mobi.elmerio.selvolix.R
import app.utils.TextFilterUtils
import app.avatar.image.DecorationCategory
import app.avatar.image.UnlockCache
import app.ui.util.setThrottledClickListener

class StickerPanelAdapter(val viewModel: FaceStickerViewModel) :
    ListAdapter<PhotoElementItem, RecyclerView.ViewHolder>(WorkDiffCallback) {

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).content) {
            is ElementFaceButton -> ITEM_TYPE_TITLE
            is ElementLabel -> ITEM_TYPE_LABEL
            is ElementEmoji -> ITEM_TYPE_EMOJI
            else -> ITEM_TYPE_ITEM
        }
    }

    /**
     * RecyclerView calls the payload overload below, which does all binding, so this overload
     * stays empty.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_TITLE -> TitleViewHolder.create(parent)
            ITEM_TYPE_LABEL -> LabelViewHolder.create(parent)
            else -> ItemViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val item = getItem(position)
        val model = item.content
        val vm = viewModel
        val state = item.layout
        if (holder is TitleViewHolder && model is ElementFaceButton) {
            holder.apply {
                // Kind 7 matches no branch in ViewModelSupplier.invoke, so a click only sets
                // stickerTrigger. A recycled holder gets a new listener on every bind.
                binding.faceButton.setThrottledClickListener(ViewModelSupplier(vm, 7))
                // Title and label react in opposite ways to an active state. The title collapses
                // to its divider, while the label hides its divider and shows its text.
                if (Analytics2.isActiveState(state)) {
                    binding.apply {
                        subtitleText.visibility = View.GONE
                        faceButton.visibility = View.GONE
                        divider.visibility = View.VISIBLE
                    }
                } else {
                    binding.apply {
                        subtitleText.visibility = View.VISIBLE
                        faceButton.visibility = View.VISIBLE
                        divider.visibility = View.GONE
                    }
                }
            }
        } else if (holder is LabelViewHolder && model is ElementLabel) {
            if (Analytics2.isActiveState(state)) {
                holder.binding.apply {
                    divider.visibility = View.GONE
                    label.visibility = View.VISIBLE
                }
            } else {
                holder.binding.apply {
                    divider.visibility = View.VISIBLE
                    label.visibility = View.GONE
                }
            }
        } else if (holder is ItemViewHolder && model is StickerEntry) {
            holder.apply {
                photoElementState = state
                val stickerClear = DefaultSets.iconResOf(model.stickerItemInfo)
                // A rewarded sticker shows the ad icon even when DefaultSets has an icon for it. A
                // result of zero or less means no icon, so the drawable is cleared and a recycled
                // holder keeps no old icon.
                if (UnlockCache.isRewarded(model.id, DecorationCategory.STICKER)) {
                    binding.leftIcon.setImageResource(R.drawable.ad_icon)
                } else if (stickerClear > 0) {
                    binding.leftIcon.setImageResource(stickerClear)
                } else {
                    binding.leftIcon.setImageDrawable(null)
                }
                // Badge views change only when the payloads carry a state change, and the image
                // reloads only on a content change. bind runs in either case.
                if (TextFilterUtils.containsStatePayload(payloads)) {
                    // The first two states hide the price badge, the remaining three show it.
                    binding.toolbarBinding.root.visibility = when (state.ordinal) {
                        // An ordinal above 4 throws, so each new PhotoElementState entry needs a
                        // branch here.
                        0, 1 -> android.view.View.GONE
                        2, 3, 4 -> android.view.View.VISIBLE
                        else -> throw NoWhenBranchMatchedException()
                    }
                    binding.toolbarBinding.apply {
                        rightIcon.visibility = if (Analytics2.isActiveState(state)) {
                            android.view.View.VISIBLE
                        } else {
                            android.view.View.GONE
                        }
                        leftIcon.visibility = if (state == PhotoElementState.PRICE_FREE) {
                            android.view.View.VISIBLE
                        } else {
                            android.view.View.GONE
                        }
                        container.visibility = android.view.View.GONE
                        priceBinding.visibility = if (state == PhotoElementState.PRICE_COIN) {
                            android.view.View.VISIBLE
                        } else {
                            android.view.View.GONE
                        }
                        imageExtra.visibility = if (state == PhotoElementState.PRICE_COIN) {
                            android.view.View.VISIBLE
                        } else android.view.View.GONE
                        // The price is computed and set even when imageExtra is hidden.
                        imageExtra.apply {
                            text = CoinViewModel.instance.calculatePrice(
                                model.stickerItemInfo,
                                TestType.TEST_POSE_TYPE
                            ).amount.toString()
                        }
                    }
                }
                if (TextFilterUtils.containsContentPayload(payloads)) {
                    // Cleared before the load starts. StickerItemBinder gets this holder and is
                    // called back when the load ends.
                    selected = null
                    (Glide.with(binding.stickerImage) as GlideRequests)
                        .load(model.image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.iab_vip_theme)
                        .listener(StickerItemBinder(7, vm, this, model))
                        .into(binding.stickerImage)
                }
                bind(vm, model)
            }
        }
    }

    companion object {
        const val ITEM_TYPE_TITLE = 100
        const val ITEM_TYPE_LABEL = 101
        const val ITEM_TYPE_EMOJI = 102
        const val ITEM_TYPE_ITEM = 103
    }
}
