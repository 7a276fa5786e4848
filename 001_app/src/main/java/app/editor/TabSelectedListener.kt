/*
 * Routes tab selection events to one of three targets, fixed by the constructor used: a
 * StickerPageController's item list, an EditorBinder's page map, or a ViewPager. The first two
 * look up the page item by tab position and tell it whether it is now selected. The ViewPager form
 * only follows selection by moving to that page and ignores unselection. Reselection does nothing
 * in any form.
 */
package app.editor

import android.util.SparseArray
import androidx.viewpager.widget.ViewPager
import tabs.Tab
import tabs.TabSelectionListener

class TabSelectedListener : TabSelectionListener {

    @JvmField
    val type: Int

    @JvmField
    val target: Any?

    constructor(manager: StickerPageController) {
        this.type = 0
        this.target = manager
    }
    constructor(manager: EditorBinder) {
        this.type = 1
        this.target = manager
    }
    constructor(viewPager: ViewPager?) {
        this.type = 2
        this.target = viewPager
    }

    override fun onTabReselected(tab: Tab) {
    }

    override fun onTabSelected(tab: Tab?) {
        when(type) {
            0 -> {
                if (tab != null) {
                    val findFragmentByPosition = (target as StickerPageController).items
                    val position = tab.position
                    // getOrNull yields null for a position outside the list, so a tab with no item
                    // is skipped.
                    val grouperFragment = findFragmentByPosition.getOrNull(position) as TabItem?
                    if (grouperFragment != null) {
                        grouperFragment.onSelectionChanged(true)
                    }
                }
            }
            1 -> {
                if (tab != null) {
                    val position = tab.position
                    // SparseArray.get returns null for a position never stored, so a missing page
                    // is skipped.
                    val grouperFragment = ((target as EditorBinder).pageItems as SparseArray<*>).get(position) as TabItem?
                    grouperFragment?.onSelectionChanged(true)
                }
            }
            else -> {
                // Unlike the other forms, a null tab throws here, and a listener built with a null
                // ViewPager fails on the cast below.
                val position = tab!!.position
                (target as ViewPager).currentItem = position
            }
        }
    }

    override fun onTabUnselected(tab: Tab?) {
        when(type) {
            0 -> {
                if (tab != null) {
                    val findFragmentByPosition = (target as StickerPageController).items
                    val position = tab.position
                    val grouperFragment = findFragmentByPosition.getOrNull(position) as TabItem?
                    if (grouperFragment != null) {
                        grouperFragment.onSelectionChanged(false)
                    }
                }
            }
            1 -> {
                if (tab != null) {
                    val position = tab.position
                    val grouperFragment = ((target as EditorBinder).pageItems as SparseArray<*>).get(position) as TabItem?
                    grouperFragment?.onSelectionChanged(false)
                }
            }
            else -> {
            }
        }
    }
}
