package app.decoration

import mobi.elmerio.selvolix.R
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import app.avatar.image.DecorationCategory
import app.avatar.image.UnlockCache
import app.coin.price.CoinViewModel
import app.core.AppHelper
import app.databinding.MenuBaseBinding
import app.zalbetec.items.StickerEntry
import app.issue.IssueBridge

class StickerViewHolder(val binding: MenuBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    val TAG = "StickerAdapter"

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    fun bindSticker(entry: StickerEntry) {
        val stickerId = entry.stickerItemInfo.id
        val unlocked = UnlockCache.isRewarded(stickerId, DecorationCategory.STICKER)
        var drawableResId = 0
        // Only VIP stickers can get a badge, and only when the issue bridge is enabled and returns
        // a style that is neither empty nor the text "null".
        if (entry.stickerItemInfo.priceInfo.isVip) {
            if (IssueBridge.enabled) {
                AppHelper.styleChecked = true
                AppHelper.styleValue = IssueBridge.getStringFromIssue("issue-84rt00k18", "style", "")
                if (!TextUtils.isEmpty(AppHelper.styleValue) && "null" != AppHelper.styleValue
                    && !CoinViewModel.getInstance().isVipActive
                ) {
                    // non-VIP users get the VIP badge when a style is configured
                    drawableResId = R.drawable.coin_center_vip_icon
                }
            }
        }
        // A rewarded sticker always shows the unlock icon, overriding the VIP badge.
        if (unlocked) {
            binding.closeIcon.setImageResource(R.drawable.sticker_watch_reward_unlock)
        } else {
            if (drawableResId > 0) {
                binding.closeIcon.setImageResource(drawableResId)
            } else {
                // Clearing the image stops a recycled holder from keeping the previous sticker's
                // icon.
                binding.closeIcon.setImageDrawable(null)
            }
        }
    }
}

/** The holder kind 0 of ResourceCallback and TaskRunnable casts its slot to (the sticker item's holder). */
typealias BillingDataSource = StickerViewHolder

/** The export page key starts with the adapter's tag (StickerListAdapter sets TaskQueue.currentKey the same way). */
val StickerViewHolder.pagePrefix: String get() = TAG

// The sticker item's views as the load callbacks name them (sticker_list_item binds no views of
// these names): the shadow covers the item while it exports, the badge is the lock, the title and
// avatar slots show the price text and coin icon.
val MenuBaseBinding.loadingView: android.view.View get() = shadow
val MenuBaseBinding.lockView: android.view.View get() = badge
val MenuBaseBinding.priceText get() = titleText
val MenuBaseBinding.priceIcon get() = avatar
