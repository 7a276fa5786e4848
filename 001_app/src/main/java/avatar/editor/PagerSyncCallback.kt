/*
 * Keeps a ViewPager in step with two inputs that arrive separately and are stored on
 * ClothesSelectionLayoutHelper. A mode-0 instance receives the item list and any other mode
 * receives the selected position. Each stores its own value and acts only once the other value is
 * present; it then refreshes the adapter and moves the pager. The isFirstSelection flag is shared,
 * so only the first move, made by whichever instance gets there first, skips the animation.
 */
package avatar.editor

import androidx.viewpager.widget.ViewPager

class PagerSyncCallback(
    val holder: ClothesSelectionLayoutHelper,
    val pager: ViewPager,
    val adapter: AvatarPagerAdapter,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val data = p1 as List<Any?>
                holder.items = data
                // A null position means no selection has arrived yet, so the list is only stored.
                val position = holder.position
                if (position != null) {
                    val index = position.toInt()
                    adapter.updateItems(data)
                    // the first selection jumps without animation
                    if (holder.isFirstSelection) {
                        holder.isFirstSelection = false
                        pager.setCurrentItem(index, false)
                    } else {
                        pager.setCurrentItem(index, true)
                    }
                }
            }
            else -> {
                // The position is stored even when no list has arrived, so the later list callback
                // can apply it.
                val position = p1 as Int
                holder.position = position
                val data = holder.items
                if (data != null) {
                    adapter.updateItems(data)
                    if (holder.isFirstSelection) {
                        holder.isFirstSelection = false
                        pager.setCurrentItem(position, false)
                    } else {
                        pager.setCurrentItem(position, true)
                    }
                }
            }
        }
    }
}
