package app.avatar5

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff rules for the purchase list, which holds one DefaultItem plus any number of AvatarGalleryDataInfo
 * entries.
 */
object PurchaseItemDiffCallback : DiffUtil.ItemCallback<AvatarGalleryItem>() {
    override fun areItemsTheSame(
        adEventHelper: AvatarGalleryItem,
        adEventHelper2: AvatarGalleryItem
    ): Boolean {
        // Any two DefaultItem values count as the same row, so the list can hold at most one
        // DefaultItem without confusing the diff.
        return if (adEventHelper is DefaultItem && adEventHelper2 is DefaultItem) {
            true
        } else adEventHelper is AvatarGalleryDataInfo && adEventHelper2 is AvatarGalleryDataInfo && adEventHelper == adEventHelper2
    }

    override fun areContentsTheSame(
        adEventHelper: AvatarGalleryItem,
        adEventHelper2: AvatarGalleryItem
    ): Boolean {
        // The same instance is always equal in content. Otherwise only two AvatarGalleryDataInfo with the
        // same uuid count as unchanged, so a DefaultItem paired with a different DefaultItem
        // is always redrawn.
        return if (adEventHelper === adEventHelper2) {
            true
        } else adEventHelper is AvatarGalleryDataInfo && adEventHelper2 is AvatarGalleryDataInfo && adEventHelper.uuid == adEventHelper2.uuid
    }

    /**
     * @param adEventHelper Not nullable
     * @param adEventHelper2 Not nullable
     */
    override fun getChangePayload(adEventHelper: AvatarGalleryItem, adEventHelper2: AvatarGalleryItem): Any? {
        // Null for anything but two AvatarGalleryDataInfo, which makes the adapter rebind in full. The list
        // may be empty when none of the checked fields differ.
        val arrayList: ArrayList<String>?
        if (adEventHelper is AvatarGalleryDataInfo && adEventHelper2 is AvatarGalleryDataInfo) {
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
