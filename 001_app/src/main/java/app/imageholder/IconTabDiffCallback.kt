/*
 * Tells ListAdapter how to diff tab lists. A tab keeps its identity across updates through its
 * gender and name, and it is rebound whenever any field changes, selection included.
 */
package app.imageholder

import androidx.recyclerview.widget.DiffUtil

class IconTabDiffCallback : DiffUtil.ItemCallback<IconTabData>() {

    override fun areContentsTheSame(oldItem: IconTabData, newItem: IconTabData): Boolean {
        return oldItem == newItem
    }

    // Same tab when gender and tab name match, regardless of selection
    override fun areItemsTheSame(oldItem: IconTabData, newItem: IconTabData): Boolean {
        return oldItem === newItem || oldItem.isBoy == newItem.isBoy && oldItem.tabName == newItem.tabName
    }

    companion object {
        /**
         * Exposes the single shared instance as a static field.
         */
        @JvmField
        val DIFF_CALLBACK = IconTabDiffCallback()
    }
}
