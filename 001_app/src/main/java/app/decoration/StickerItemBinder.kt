/*
 * Acts as the Glide request listener shared by several list cells. The integer kind decides how
 * the untyped owner, item and data are cast and which views change. On a successful load, it tells
 * the matching view model or adapter that an image arrived, clears placeholder backgrounds and
 * turns on click handling. On failure, only kinds 0, 1 and 5 swap in a fallback background and
 * clear an icon. The caller must pass objects of the types its kind expects, or the casts throw
 * ClassCastException.
 */
package app.decoration

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.avatarpicker.PhotoFrameAdapter
import app.avatarpicker.StickerAdapter2
import android.view.View
import app.model.BackgroundInfo
import app.clothes.ui.ClothesViewHolder
import app.game.level.ClothesInfo
import app.coin.viewmodel.CoinViewModel
import app.action2.ActionLambda
import app.diy.sticker.ZalbeTecViewModel
import app.gamelevel.SyviNexViewModel
import selvolix.select.FaceStickerViewModel
import selvolix.select.entry.FaceStickerEntry
import ui.adapter2.ItemViewHolder as FaceItemViewHolder
import app.dailybonus.ItemViewHolder
import app.zalbetec.items.ZalbeTecEntry
import app.zalbetec.items.StickerEntry
import app.ui2.EventLiveData
import mobi.elmerio.selvolix.sticker.list.StickerListViewModel
import mobi.elmerio.libmoji.data.phototools.obj.PhotoItem
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import app.state.LoadState as PageMode
import app.state.Producer
import app.list.PageCardHolder
import app.list.PageViewHolder
import photo.ui.OverlayViewHolder
import photo.ui.PhotoViewHolder
import app.coin.price.CoinViewModel as UnlockManager
import app.coin.price.PriceUtils as UnlockUtils
import app.ui.util.ViewUtils

// Kind 5: the sticker sheet adapter's image and the cell's content view; kind 3: the photo cell's
// title and cover views.
private val StickerAdapter2.imageView get() = iv_sticker
private val ItemViewHolder.contentView get() = containerView
private val PhotoViewHolder.titleView get() = label
private val PhotoViewHolder.coverView get() = thumbnail

// Kind 0: the DIY row of the sticker list; its end icon is the badge and its divider the "more" button.
private typealias BannerAdRegistry = ZalbeTecViewHolder
/**
 * Kind 0 shows this icon once the image loads; onLoadFailed leaves it untouched.
 */
private val app.databinding.GroupBindingBase.badgeView get() = iconEnd
private val app.databinding.GroupBindingBase.moreButton get() = divider

// Kind 1: the sticker's price (CoinViewModel.getStickerPrice) and how it is shown.
private fun UnlockManager.getUnlockInfo(info: StickerItemInfo) = getStickerPrice(info)
/**
 * A sticker counts as paid when hasCost is true for its price, and kind 1 checks this before the
 * VIP flag.
 */
private fun UnlockUtils.isPaid(price: app.coin.price.PriceInfo) = hasCost(price)
private val app.coin.price.PriceInfo.vipOnly get() = isVip

// Kind 2: the dress-up cell shows its selection and download progress once its image is in.
private fun ClothesViewHolder.bind(info: ClothesInfo, viewModel: SyviNexViewModel) {
    bindSelection(info, viewModel)
    bindProgress(info, viewModel)
}

// Kinds 3 and 4: a loaded image signals its page (refreshPage); the background cell's views.
private fun CoinViewModel.onImageLoaded(pageKey: String) = refreshPage(pageKey)
private val app.databinding.ImageTripleBinding.content get() = root
private val app.databinding.ImageTripleBinding.imageView get() = imageThree

// Kind 7: the face sticker cell's entry is its selected sticker.
private var FaceItemViewHolder.item: app.element.StickerEntry?
    get() = selected
    set(value) { selected = value }

// Kinds 8 and 9: a page's loaded signal (pageItems), and the holder's producer and load state.
private val ZalbeTecViewModel.pageLoaded get() = pageItems
/**
 * The holder's producer is its item field; kinds 8 and 9 assign it and then use it in the
 * clickable check.
 */
private var PageViewHolder.producer: Producer?
    get() = item
    set(value) { item = value }
private val PageViewHolder.mode get() = state
private var PageCardHolder.producer: Producer?
    get() = item
    set(value) { item = value }
private val PageCardHolder.mode get() = state

/**
 * One instance per image request. Kind picks the branch in both callbacks, and the roles of owner,
 * item and data differ by kind: for kind 0 the owner is the row, but for kind 3 it is the view
 * model and the item is the holder.
 */
class StickerItemBinder(
    val kind: Int,
    val owner: Any,
    val item: Any,
    val data: Any
) : RequestListener<Any> {

    // Called once the image of an item has been loaded.
    override fun onResourceReady(
        resource: Any,
        model: Any,
        target: Target<Any>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Kinds 0 through 8 have their own branches, and every other value, 9 included, falls to
        // the PageCardHolder branch.
        when (kind) {
            0 -> {
                val adFetcher = owner as BannerAdRegistry
                val diyItem = item as ZalbeTecEntry
                val viewModel = data as StickerListViewModel
                // Setting Unit emits a load event to imageLoaded observers before the row is made
                // interactive.
                viewModel.imageLoaded.value = Unit
                val binding = adFetcher.binding
                val container = binding.container
                // Color 0 is fully transparent, which clears the placeholder background that
                // onLoadFailed would instead replace with a resource.
                container.setBackgroundColor(0)
                container.isClickable = true
                // Tapping the row calls onDiyItemClick, while the more button below passes kind 1,
                // which posts the entry to diyItemMoreClick instead.
                ViewUtils.setOnClick(container, StickerClickAction(viewModel, diyItem, 0))
                binding.badgeView.visibility = View.VISIBLE
                val moreButton = binding.moreButton
                moreButton.isClickable = true
                ViewUtils.setOnClick(moreButton, StickerClickAction(viewModel, diyItem, 1))
            }
            1 -> {
                val viewHolder = owner as StickerViewHolder
                val stickerItem = item as StickerEntry
                val viewModel = data as StickerListViewModel
                viewModel.imageLoaded.value = Unit
                val binding = viewHolder.binding
                val container = binding.container
                container.setBackgroundColor(0)
                container.isClickable = true
                ViewUtils.setOnClick(container, StickerItemClickAction(0, stickerItem, viewHolder, viewModel))
                // The price is read from the shared singleton, so the badge reflects the unlock
                // state at the moment the image loads.
                val unlockInfo = UnlockManager.getInstance().getUnlockInfo(stickerItem.stickerItemInfo)
                val paid = UnlockUtils.isPaid(unlockInfo)
                val lockView = binding.lockView
                val priceText = binding.priceText
                val priceIcon = binding.priceIcon
                // Since paid is checked first, a sticker with a cost shows its price even when it
                // is VIP-only. A VIP-only sticker without a cost seen by a VIP user falls to the
                // last branch and shows no price and no lock.
                if (paid) {
                    priceIcon.visibility = View.VISIBLE
                    priceText.visibility = View.VISIBLE
                    lockView.visibility = View.INVISIBLE
                    UnlockUtils.bindPrice(unlockInfo, priceText, priceIcon, 2131232339, 2131232340)
                } else if (unlockInfo.vipOnly && !UnlockManager.getInstance().isVip()) {
                    // VIP-only sticker for a non-VIP user: show the lock
                    priceIcon.visibility = View.INVISIBLE
                    priceText.visibility = View.INVISIBLE
                    lockView.visibility = View.VISIBLE
                } else {
                    priceIcon.visibility = View.INVISIBLE
                    priceText.visibility = View.INVISIBLE
                    lockView.visibility = View.INVISIBLE
                }
            }
            2 -> {
                val viewHolder = owner as ClothesViewHolder
                // The flag is set before bind so the binding sees the image as present.
                viewHolder.isImageLoaded = true
                viewHolder.bind(
                    item as ClothesInfo,
                    data as SyviNexViewModel
                )
            }
            3 -> {
                val viewModel = owner as CoinViewModel
                // The page key is fixed to Cover, so every photo cell's load refreshes the same
                // page.
                viewModel.onImageLoaded("Cover")
                val viewHolder = item as PhotoViewHolder
                viewHolder.titleView.text = (data as PhotoItem).name
                viewHolder.itemView.isClickable = true
                viewHolder.coverView.setBackgroundResource(2131231980)
            }
            4 -> {
                val viewModel = owner as CoinViewModel
                // The key joins the item string; for example, item "sea" gives "Background_sea",
                // so each background refreshes its own page.
                viewModel.onImageLoaded("Background_" + (item as String))
                val binding = (data as OverlayViewHolder).binding
                binding.content.isClickable = true
                binding.imageView.setBackgroundColor(0)
            }
            5 -> {
                val adapter = owner as StickerAdapter2
                // The adapter's listener learns of the success before the cell is styled and
                // wired.
                adapter.loadStateListener.onSuccess()
                val holder = item as ItemViewHolder
                // The color goes on the adapter's imageView, not on the holder's views.
                adapter.imageView.setBackgroundColor(adapter.imageView.resources.getColor(2131099754))
                // Tag value 2 marks a loaded cell, while onLoadFailed writes 3 under the same key,
                // so code reading the tag can tell the outcomes apart.
                holder.contentView.setTag(2131363546, 2)
                holder.itemView.isClickable = true
                // The click action receives the adapter and the sticker info; kind 6 does the same
                // with 22 and the background info.
                ViewUtils.setOnItemClick(holder.itemView, ActionLambda(21, adapter, data as StickerItemInfo))
            }
            6 -> {
                val adapter = owner as PhotoFrameAdapter
                adapter.loadStateListener.onSuccess()
                val holder = item as ItemViewHolder
                holder.itemView.isClickable = true
                ViewUtils.setOnItemClick(holder.itemView, ActionLambda(22, adapter, data as BackgroundInfo))
            }
            7 -> {
                val selvolixViewModel = owner as FaceStickerViewModel
                // This stays null until a load succeeds. For example, with three cells loading,
                // the first sets it and showContent, and the other two only bind their own cell.
                val firstImageLoaded = selvolixViewModel.firstImageLoaded
                // Only the first loaded image reveals the content
                if (firstImageLoaded.value == null) {
                    selvolixViewModel.showContent.value = true
                    firstImageLoaded.value = Unit
                }
                val holder = item as FaceItemViewHolder
                val faceItem = data as app.element.StickerEntry
                // The selected entry is stored on the holder before bind runs.
                holder.item = faceItem
                holder.bind(selvolixViewModel, faceItem)
            }
            8 -> {
                val holder = item as PageViewHolder
                val pageType = holder.pageType
                val producer = owner as ZalbeTecViewModel
                // getOrPut creates an EventLiveData for a page type on its first load, and each
                // load then posts Unit to it.
                producer.pageLoaded.getOrPut(pageType) { EventLiveData() }.value = Unit
                val pageProducer = data as Producer
                holder.producer = pageProducer
                // The cell is clickable only in DEFAULT state and while the holder's producer
                // equals the one just assigned.
                holder.itemView.isClickable = holder.mode == PageMode.DEFAULT && holder.producer == pageProducer
            }
            else -> {
                val holder = item as PageCardHolder
                val pageType = holder.pageType
                val producer = owner as ZalbeTecViewModel
                producer.pageLoaded.getOrPut(pageType) { EventLiveData() }.value = Unit
                val pageProducer = data as Producer
                holder.producer = pageProducer
                holder.itemView.isClickable = holder.mode == PageMode.DEFAULT && holder.producer == pageProducer
            }
        }
        // Returning false lets Glide go on and place the resource in the target as usual.
        return false
    }

    // Called when loading the image of an item failed.
    override fun onLoadFailed(
        error: GlideException?,
        model: Any?,
        target: Target<Any>,
        isFirstResource: Boolean
    ): Boolean {
        // Only kinds 0, 1 and 5 react to a failure; the others leave the cell as it is.
        when (kind) {
            0 -> {
                val adFetcher = owner as BannerAdRegistry
                with(adFetcher.binding) {
                    // The failed row gets a fallback background and loses its start icon, and no
                    // click handler is set on this path.
                    container.setBackgroundResource(2131233014)
                    iconStart.setImageDrawable(null)
                }
            }
            1 -> {
                val adapter = owner as StickerViewHolder
                adapter.binding.run {
                    container.setBackgroundResource(2131233014)
                    actionIcon.setImageDrawable(null)
                }
            }
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> {
                val adapter = owner as StickerAdapter2
                val holder = item as ItemViewHolder
                adapter.imageView.setImageDrawable(null)
                // Failure styles the holder's itemView, whereas success styled the adapter's
                // imageView.
                holder.itemView.setBackgroundResource(2131233014)
                holder.contentView.setTag(2131363546, 3)
            }
            6 -> Unit
            else -> Unit
        }
        // Returning false keeps Glide's own failure handling, such as an error drawable, in place.
        return false
    }
}
