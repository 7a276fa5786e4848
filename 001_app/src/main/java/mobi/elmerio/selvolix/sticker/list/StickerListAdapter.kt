/*
 * Shows sticker-page rows in a RecyclerView: section titles, stickers rendered for the chosen
 * avatar, ZalbeTecEntry rows, and a placeholder for any other ItemModel. submitItems replaces all
 * rows at once, and every change except notifyStickerChanged rebinds the whole list. Sticker and
 * ZalbeTecEntry rows stay empty until setAvatarInfo is called, because their binding stops while
 * avatarInfo is null. Images load through Glide: a sticker comes from a cached render, a cached
 * file or a fresh render source, tried in that order.
 */
package mobi.elmerio.selvolix.sticker.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.avatar.mapping.StringUtils
import app.avatar.render.AvatarUtils
import app.avatar.render.ExportParams
import app.avatar4.ScreenUtils
import app.cache.TaskQueue
import app.clothes2.ClothesSelectionState
import app.common.IntPair
import app.core.ActivityUtils
import app.databinding.GroupBindingBase
import app.databinding.MenuBaseBinding
import app.databinding.TextBindingBase
import app.decoration.ZalbeTecViewHolder
import app.decoration.PlaceholderViewHolder
import app.decoration.ResourceCallback
import app.decoration.StickerItemBinder
import app.decoration.StickerViewHolder
import app.decoration.TitleViewHolder
import app.zalbetec.items.ZalbeTecEntry
import app.zalbetec.items.ItemModel
import app.zalbetec.items.StickerEntry
import app.zalbetec.items.TitleEntry
import app.selrodex.GlideRequestManager
import app.sticker.source.ZalbeTecImageSource
import app.sticker.source.StickerSourceFactory
import java.io.File
import mobi.elmerio.selvolix.R

class StickerListAdapter(@JvmField val viewModel: StickerListViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The selected avatar; it is null until setAvatarInfo runs, and while it is null the sticker
     * and ZalbeTecEntry rows bind nothing.
     */
    @JvmField
    var avatarInfo: ClothesSelectionState? = null

    @JvmField
    val items = ArrayList<ItemModel>()

    /**
     * Rebinds only the first row whose sticker file equals the name; a name with no match does
     * nothing, and later duplicates are left as they are.
     */
    fun notifyStickerChanged(stickerFileName: String) {
        val index = items.indexOfFirst {
            it is StickerEntry && it.stickerItemInfo.file == stickerFileName
        }
        if (index >= 0) notifyItemChanged(index)
    }

    fun setAvatarInfo(info: ClothesSelectionState) {
        avatarInfo = info
        // The queue key is built from the StickerAdapter prefix and the avatar name, so it changes
        // when a different avatar is chosen.
        TaskQueue.currentKey = StringUtils.concat("StickerAdapter", info.avatarName)
        viewModel.enterFrom.value = "main_page_sticker_list"
        // Every row is rebound because each sticker image depends on the avatar.
        notifyDataSetChanged()
    }

    fun submitItems(newItems: List<ItemModel>) {
        // Clears and then copies, so later changes to the caller's list do not reach the adapter.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /** A list from the page's LiveData, which may be missing (then the adapter is emptied). */
    @JvmName("submitNullableItems")
    fun submitItems(newItems: List<*>?) = submitItems(newItems.orEmpty().filterIsInstance<ItemModel>())

    /** The avatar chosen on the page, under the name the page's observers use. */
    fun updateSelection(info: ClothesSelectionState) = setAvatarInfo(info)

    /** The search text the page last set; the rows are rebound when it changes. */
    var filterText: String? = null

    /**
     * Stores the text and rebinds every row.
     */
    fun setFilter(text: String?) {
        filterText = text
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 100002 is a title, 100003 a sticker, 100004 a ZalbeTecEntry and 100001 anything else;
     * onCreateViewHolder must use the same numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TitleEntry -> 100002
            is StickerEntry -> 100003
            is ZalbeTecEntry -> 100004
            else -> 100001
        }
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the holder's view
     * itself; an unknown view type gets the plain placeholder layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            100002 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<TextBindingBase>(
                    inflater, R.layout.sticker_list_group, parent, false, null
                )
                TitleViewHolder(binding)
            }
            100003 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<MenuBaseBinding>(
                    inflater, R.layout.sticker_list_item, parent, false, null
                )
                StickerViewHolder(binding)
            }
            100004 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<GroupBindingBase>(
                    inflater, R.layout.sticker_list_diy_item, parent, false, null
                )
                ZalbeTecViewHolder(binding)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sticker_list, parent, false)
                PlaceholderViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> {
                // If the row at this position is no longer of the holder's type, the holder is
                // left as it is.
                val titleEntry = items[position] as? TitleEntry ?: return
                holder.binding.text.text = titleEntry.title
            }
            is StickerViewHolder -> {
                val itemModel = items[position] as? StickerEntry ?: return
                // Without an avatar the method returns before the reset below, so a recycled
                // holder keeps what it showed before.
                val avatarInfo = avatarInfo ?: return

                holder.bindSticker(itemModel)

                val icon = holder.binding.actionIcon

                // resetStickerItemView START
                val binding = holder.binding
                // Recycled holders carry the previous row's background, listener, icon and visible
                // extras, so all of these are cleared before the loaders below may set them again.
                binding.container.setBackgroundResource(R.drawable.bg_sticker_item)
                binding.container.setOnClickListener(null)
                binding.container.isClickable = false
                binding.actionIcon.setImageDrawable(null)
                binding.avatar.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.shadow.visibility = View.GONE
                binding.badge.visibility = View.GONE
                // resetStickerItemView END

                val stickerItemInfo = itemModel.stickerItemInfo
                val stickerKey = IntPair(avatarInfo, stickerItemInfo)
                // The three branches are tried in order. A cached render loads from its cache path
                // with the two settings below. A cached file loads from the cache path with the
                // ExportParams defaults. Otherwise the sticker is rendered from a source built for
                // this avatar.
                if (ActivityUtils.isStickerCached(stickerKey)) {
                    val binder =
                        StickerItemBinder(
                            1,
                            holder,
                            itemModel,
                            viewModel
                        )
                    val url = AvatarUtils.getFileNameWithOutSuffix(stickerItemInfo.file)
                    val param = ExportParams(url, avatarInfo.avatarName, avatarInfo.createdAt)
                    // These two settings are what make this path differ from the next branch,
                    // which keeps the ExportParams defaults.
                    param.isPreview = false
                    param.variant = "-1"
                    val stickerUrl = AvatarUtils.getCacheFilePath(param)
                    (com.bumptech.glide.Glide.with(icon) as GlideRequestManager).loadString(stickerUrl)
                        .thumbnail(binder).apply {
                            // A bitmap drawable already on the icon, when there is one, is handed
                            // to the request through withDrawable.
                            ScreenUtils.getBitmapDrawable(icon)?.let { withDrawable(it) }
                        }.into(icon)
                } else if (ActivityUtils.isStickerFileCached(stickerKey)) {
                    val binder =
                        StickerItemBinder(
                            1,
                            holder,
                            itemModel,
                            viewModel
                        )
                    val url = AvatarUtils.getFileNameWithOutSuffix(stickerItemInfo.file)
                    val stickerUrl =
                        AvatarUtils.getCacheFilePath(
                            ExportParams(
                                url,
                                avatarInfo.avatarName,
                                avatarInfo.createdAt
                            )
                        )
                    (com.bumptech.glide.Glide.with(icon) as GlideRequestManager).loadString(stickerUrl).thumbnail(binder).into(icon)
                } else {
                    val binder =
                        StickerItemBinder(
                            1,
                            holder,
                            itemModel,
                            viewModel
                        )
                    val stickerItemKey = IntPair(avatarInfo, stickerItemInfo)
                    // The callback gets the same avatar-and-sticker key and the row, and is
                    // chained onto the request after the binder.
                    val callback =
                        ResourceCallback(stickerItemKey, holder, viewModel, itemModel, 0)
                    (com.bumptech.glide.Glide.with(icon) as GlideRequestManager)
                        .loadAny(StickerSourceFactory.createStickerSource(stickerItemInfo, avatarInfo))
                        .thumbnail(binder)
                        .thumbnail(callback)
                        .into(icon)
                }

            }
            is ZalbeTecViewHolder -> {
                val zalbeTecEntry = items[position] as? ZalbeTecEntry ?: return
                val avatarInfo = avatarInfo ?: return

                val itemViewBinding = holder.binding
                // Both views start each bind as not clickable, so a recycled holder does not keep
                // an earlier row's clickability.
                itemViewBinding.container.isClickable = false
                itemViewBinding.divider.isClickable = false


                // resetZalbeTecItemView START
                val binding = holder.binding
                binding.container.setBackgroundResource(R.drawable.bg_sticker_item)
                binding.iconStart.setImageDrawable(null)
                binding.iconEnd.visibility = View.GONE
                // resetZalbeTecItemView END

                val binder =
                    StickerItemBinder(0, holder, zalbeTecEntry, viewModel)
                val itemViewIconStart = itemViewBinding.iconStart
                val zalbeTecDbInfo = zalbeTecEntry.zalbeTecDbInfo
                val dstDir = AvatarUtils.getDstDir(avatarInfo)
                // The icon path is the entry's uuid plus .png inside the avatar's destination
                // folder; it goes to the image source together with the avatar and the entry.
                val iconPath =
                    File(dstDir, zalbeTecDbInfo.uuid + ".png").absolutePath
                val zalbeTecImageSource =
                    ZalbeTecImageSource(avatarInfo, zalbeTecDbInfo, iconPath)

                (com.bumptech.glide.Glide.with(itemViewIconStart) as GlideRequestManager)
                    .loadAny(zalbeTecImageSource)
                    .thumbnail(binder)
                    .into(itemViewIconStart)
            }
        }
    }
}
