/*
 * Keeps a StickerPageController in step when a ViewPager swaps its adapter, choosing the reaction
 * by the type given at construction.
 */
package app.editor

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class AdapterChangeListener : ViewPager.OnAdapterChangeListener {

    @JvmField
    val type: Int
    @JvmField
    val manager: StickerPageController

    constructor(manager: StickerPageController, type: Int) {
        this.type = type
        this.manager = manager
    }

    override fun onAdapterChanged(viewPager: ViewPager, wrappedAdapter: PagerAdapter?, wrappedAdapter2: PagerAdapter?) {
        when(type) {
            0 -> {
                val search = this.manager
                // Type 0 moves the controller's observer from the old adapter to the new one, so
                // later data changes still reach it. A null adapter on either side is skipped.
                wrappedAdapter?.unregisterDataSetObserver(search.observer)
                wrappedAdapter2?.registerDataSetObserver(search.observer)
            }
            else -> {
                manager.refresh()
            }
        }
    }
}
