/*
 * Titles each tab from the decoration type at the same position in ClothesAdapter, so tab and page
 * order match.
 */
package app.decoration6

import android.view.View
import com.google.android.material.tabs.TabLayout.Tab as TabItem
import mobi.elmerio.selvolix.R

class FaceTabPagerConfig(
    private val adapter: ClothesAdapter
) : (TabItem, View, Int) -> Unit {
    override fun invoke(tab: TabItem, tabView: View, position: Int) {
        // getOrNull means an out-of-range position or an unknown type leaves the tab text
        // unchanged.
        when (adapter.decorationTypes.getOrNull(position)) {
            "selvolixDecoration" -> {
                tab.setText(R.string.title_sticker)
            }
            "selvolixBackground" -> {
                tab.setText(R.string.title_background)
            }
        }
    }
}
