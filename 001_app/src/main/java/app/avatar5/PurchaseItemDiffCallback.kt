package app.avatar5

import androidx.recyclerview.widget.DiffUtil
import app.avatar5.AvatarInfo
import app.avatar5.DefaultItem
import app.avatar5.AdEventHelper

/**
 * Diff rules for the purchase list, which holds one DefaultItem plus any number of AvatarInfo
 * entries.
 */
object PurchaseItemDiffCallback : DiffUtil.ItemCallback<AdEventHelper>() {
    override fun areItemsTheSame(
        adEventHelper: AdEventHelper,
        adEventHelper2: AdEventHelper
    ): Boolean {
        // Any two DefaultItem values count as the same row, so the list can hold at most one
        // DefaultItem without confusing the diff.
        return if (adEventHelper is DefaultItem && adEventHelper2 is DefaultItem) {
            true
        } else adEventHelper is AvatarInfo && adEventHelper2 is AvatarInfo && adEventHelper == adEventHelper2
    }

    override fun areContentsTheSame(
        adEventHelper: AdEventHelper,
        adEventHelper2: AdEventHelper
    ): Boolean {
        // The same instance is always equal in content. Otherwise only two AvatarInfo with the
        // same avatarId count as unchanged, so a DefaultItem paired with a different DefaultItem
        // is always redrawn.
        return if (adEventHelper === adEventHelper2) {
            true
        } else adEventHelper is AvatarInfo && adEventHelper2 is AvatarInfo && adEventHelper.avatarId == adEventHelper2.avatarId
    }

    /**
     * @param adEventHelper Not nullable
     * @param adEventHelper2 Not nullable
     */
    override fun getChangePayload(adEventHelper: AdEventHelper, adEventHelper2: AdEventHelper): Any? {
        // Null for anything but two AvatarInfo, which makes the adapter rebind in full. The list
        // may be empty when none of the checked fields differ.
        val arrayList: ArrayList<String>?
        if (adEventHelper is AvatarInfo && adEventHelper2 is AvatarInfo) {
            arrayList = ArrayList()
            if (adEventHelper.updateTime != adEventHelper2.updateTime) {
                arrayList.add("updateTime")
            }
            if (adEventHelper.isMainAvatar != adEventHelper2.isMainAvatar) {
                arrayList.add("isMainAvatar")
            }
            if (adEventHelper.isSelected != adEventHelper2.isSelected) {
                arrayList.add("isSelected")
            }
            if (adEventHelper.isDeletable != adEventHelper2.isDeletable) {
                arrayList.add("isDeletable")
            }
            if (adEventHelper.coinCount != adEventHelper2.coinCount) {
                arrayList.add("coinCount")
            }
            if (adEventHelper.name != adEventHelper2.name) {
                arrayList.add("name")
            }
        } else {
            arrayList = null
        }
        return arrayList
    }
}
