/*
 * Renders the face sticker panel as a RecyclerView list of title rows, label rows and sticker
 * cells, diffed by WorkDiffCallback. getItemViewType picks a view type from each item's content
 * class, and onCreateViewHolder inflates a title, label or sticker holder. All binding happens in
 * the payload overload of onBindViewHolder. Title and label rows toggle their visibility by the
 * item's layout state. Sticker cells set a corner badge, redraw their price part only when a state
 * payload is present and reload their image only when a content payload is present. A tap on the
 * title row's button invokes ViewModelSupplier kind 7.
 */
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
import selvolix.select.entry.PriceState as PhotoElementState
import app.element.StickerEntry
import ui.adapter2.ItemViewHolder
import holder.LabelViewHolder
import holder.TitleViewHolder
import app.selrodex.GlideRequestManager as GlideRequests
import app.decoration.StickerItemBinder
import mobi.elmerio.selvolix.R
import app.utils.TextFilterUtils
import app.avatar.image.DecorationCategory
import app.avatar.image.UnlockCache
import app.ui.util.setThrottledClickListener
import android.text.TextUtils
import app.coin.price.PriceUtils
import app.core.AppHelper
import app.databinding.BaseChildrenBinding
import app.databinding.PanelBaseBinding2
import app.databinding.TitleRowBaseBinding
import app.issue.IssueBridge
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

// The face sticker cell (adapter_select_selvolix_item, ItemEditBinding): its sticker image and its
// price part (view_price_part) under this adapter's names: loading, free, VIP, coin icon and price
// text (the original ids, see decoration.style.DecorationStyleBindingNames).
private val PanelBaseBinding2.stickerImage get() = rightIcon
/**
 * Each read of toolbarBinding wraps the toolbar binding in a new PricePart, whose fields give the
 * price part's views the names the bind code uses.
 */
private val PanelBaseBinding2.toolbarBinding get() = PricePart(toolbar)
private class PricePart(b: BaseChildrenBinding) {
    val root = b.root
    val rightIcon = b.divider
    val leftIcon = b.imageEnd
    val container = b.imageExtra
    val priceBinding = b.imageStart
    val imageExtra = b.label
}
// The title row's face button; the holder's state and entry; the entry's sticker and image source.
private val TitleRowBaseBinding.faceButton get() = titleText
private fun View.setThrottledClickListener(action: () -> Any?) = app.ui.util.ViewUtils.setThrottledClickListener(this, action)
private var ItemViewHolder.photoElementState: PhotoElementState?
    get() = state
    set(value) { state = value }
private fun ItemViewHolder.Companion.create(parent: ViewGroup) = ItemViewHolder(
    androidx.databinding.DataBindingUtil.inflate(android.view.LayoutInflater.from(parent.context), R.layout.adapter_select_selvolix_item, parent, false)
)
private val StickerEntry.image get() = buildElement()
// The pose price of a sticker (as FaceStickerViewModel.resolvePriceState), amount its coins.
private fun CoinViewModel.calculatePrice(info: StickerItemInfo, type: TestType) = PriceUtils.calculatePrice(info.priceInfo, type, null)
private val app.coin.price.PriceInfo.amount get() = coins
// The cell's corner badge: the lock for a pose that still waits for its unlock video
// (app.defaults.DefaultSets.isLocked, whose tap opens the unlock page), the VIP icon for a VIP sticker
// while a badge style is configured and the user is not VIP (as app.decoration.StickerViewHolder),
// otherwise none.
private fun DefaultSets.iconResOf(info: StickerItemInfo): Int {
    // A locked pose gets the lock badge even when it is also a VIP sticker.
    if (app.defaults.DefaultSets.isLocked(info)) return R.drawable.lock_ic_2
    if (info.priceInfo.isVip && IssueBridge.enabled) {
        // Each VIP check made while the issue bridge is enabled marks the style as checked and
        // overwrites the shared AppHelper.styleValue before testing it.
        AppHelper.styleChecked = true
        AppHelper.styleValue = IssueBridge.getStringFromIssue("issue-84rt00k18", "style", "")
        // An empty style, the literal string "null" or an active VIP membership each fall through
        // to 0.
        if (!TextUtils.isEmpty(AppHelper.styleValue) && "null" != AppHelper.styleValue && !CoinViewModel.getInstance().isVipActive) {
            return R.drawable.coin_center_vip_icon
        }
    }
    // 0 means no badge; onBindViewHolder uses the result as a drawable only when it is above zero.
    return 0
}

class StickerPanelAdapter(val viewModel: FaceStickerViewModel) :
    ListAdapter<PhotoElementItem, RecyclerView.ViewHolder>(WorkDiffCallback) {

    /**
     * ElementEmoji gets its own type number, yet onCreateViewHolder creates the same sticker cell
     * for it as for plain items.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).content) {
            is ElementFaceButton -> ITEM_TYPE_TITLE
            is ElementLabel -> ITEM_TYPE_LABEL
            is ElementEmoji -> ITEM_TYPE_EMOJI
            else -> ITEM_TYPE_ITEM
        }
    }

    /**
     * RecyclerView calls the payload overload below, which does not delegate here, so this body is
     * not reached through RecyclerView.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    /**
     * ITEM_TYPE_EMOJI and ITEM_TYPE_ITEM both take the else branch and inflate
     * adapter_select_selvolix_item.
     */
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
        // Holder and content must match; a title holder with non-title content, for example, is
        // left unbound.
        if (holder is TitleViewHolder && model is ElementFaceButton) {
            holder.apply {
                // Kind 7 matches no branch of ViewModelSupplier.invoke, so a tap sets the view
                // model's stickerTrigger to Unit.
                binding.faceButton.setThrottledClickListener(ViewModelSupplier(vm, 7))
                // In the active state the title row hides its subtitle and button and shows the
                // divider; otherwise it does the opposite.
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
            // The label row does the reverse of the title row: the active state shows the label
            // and hides the divider.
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
                // The state is stored on the holder on every bind, whatever the payloads.
                photoElementState = state
                val stickerClear = DefaultSets.iconResOf(model.stickerItemInfo)
                // A rewarded unlock shows the ad icon in place of any lock or VIP badge, and with
                // no badge the drawable is cleared, so a recycled cell keeps no earlier icon.
                if (UnlockCache.isRewarded(model.id, DecorationCategory.STICKER)) {
                    binding.leftIcon.setImageResource(R.drawable.ad_icon)
                } else if (stickerClear > 0) {
                    binding.leftIcon.setImageResource(stickerClear)
                } else {
                    binding.leftIcon.setImageDrawable(null)
                }
                // The price part is redrawn only when the payloads carry a state change.
                if (TextFilterUtils.containsStatePayload(payloads)) {
                    // The first two states hide the price badge, the remaining three show it.
                    binding.toolbarBinding.root.visibility = when (state.ordinal) {
                        // The state's ordinal decides visibility: for example, ordinal 2 shows the
                        // price badge and ordinal 0 hides it; an ordinal above 4 throws.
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
                        // The container inside the price part stays hidden in every state.
                        container.visibility = android.view.View.GONE
                        // The coin icon and the price text are shown only for PRICE_COIN, yet the
                        // text is computed below in every state.
                        priceBinding.visibility = if (state == PhotoElementState.PRICE_COIN) {
                            android.view.View.VISIBLE
                        } else {
                            android.view.View.GONE
                        }
                        imageExtra.visibility = if (state == PhotoElementState.PRICE_COIN) {
                            android.view.View.VISIBLE
                        } else android.view.View.GONE
                        imageExtra.apply {
                            // The pose price uses TEST_POSE_TYPE with a null third argument, and
                            // its coin count becomes the label text.
                            text = CoinViewModel.instance.calculatePrice(
                                model.stickerItemInfo,
                                TestType.TEST_POSE_TYPE
                            ).amount.toString()
                        }
                    }
                }
                // The image is reloaded only when the payloads carry a content change; selected is
                // cleared first, and StickerItemBinder receives the holder and model as Glide's
                // listener.
                if (TextFilterUtils.containsContentPayload(payloads)) {
                    selected = null
                    (Glide.with(binding.stickerImage) as GlideRequests)
                        .loadAny(model.image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.iab_vip_theme)
                        .listener(StickerItemBinder(7, vm, this, model))
                        .into(binding.stickerImage)
                }
                // bind runs on every call, after the badge, price and image steps.
                bind(vm, model)
            }
        }
    }

    /**
     * View type numbers start at 100, and emoji and plain items share the sticker cell.
     */
    companion object {
        const val ITEM_TYPE_TITLE = 100
        const val ITEM_TYPE_LABEL = 101
        const val ITEM_TYPE_EMOJI = 102
        const val ITEM_TYPE_ITEM = 103
    }
}
