/*
 * Tells DiffUtil when two FeatureItem values are the same row and when that row can skip a rebind.
 * Both checks compare the color id, the unit type and the icon id, and the first one also compares
 * the dimmed flag.
 */
package app.editor.list

import androidx.recyclerview.widget.DiffUtil

class FeatureDiffCallback : DiffUtil.ItemCallback<FeatureItem>() {

    companion object {
        val instance = FeatureDiffCallback()
    }

    /**
     * Because dimmed is part of identity, flipping it makes DiffUtil treat the row as removed and
     * inserted, not changed.
     */
    override fun areItemsTheSame(oldItem: FeatureItem, newItem: FeatureItem): Boolean =
        oldItem.dimmed == newItem.dimmed &&
                oldItem.colorInfo.id == newItem.colorInfo.id &&
                oldItem.colorInfo.unitType == newItem.colorInfo.unitType &&
                oldItem.iconInfo.id == newItem.iconInfo.id

    /**
     * The contents match if both infos are the very same objects or if their ids and unit type
     * match. featureUIItemInfo and dimmed are not compared here.
     */
    override fun areContentsTheSame(oldItem: FeatureItem, newItem: FeatureItem): Boolean =
        (oldItem.colorInfo === newItem.colorInfo && oldItem.iconInfo === newItem.iconInfo) ||
                (oldItem.colorInfo.id == newItem.colorInfo.id &&
                        oldItem.colorInfo.unitType == newItem.colorInfo.unitType &&
                        oldItem.iconInfo.id == newItem.iconInfo.id)
}
