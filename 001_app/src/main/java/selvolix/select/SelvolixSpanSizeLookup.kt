/*
 * Picks each grid position's span from its adapter view type: 102 gets 3, 103 gets 4, any other
 * 12. For example, four 102 cells take as much width as one default cell.
 */
package selvolix.select

import androidx.recyclerview.widget.GridLayoutManager
import mobi.elmerio.selvolix.photoeditor.addavatoon.SelectSelvolixActivity

class SelvolixSpanSizeLookup(
    val target: SelectSelvolixActivity,
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // narrower spans for view types 102 and 103
        return when (target.adapter.getItemViewType(position)) {
            102 -> 3

            103 -> 4

            else -> 12
        }
    }
}
