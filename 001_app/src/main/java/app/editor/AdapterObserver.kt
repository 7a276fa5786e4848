/*
 * Forwards adapter data changes to a target chosen by type: 0 refreshes a StickerPageController, 1
 * relays out a TabLayout, and any other type rebuilds a PagerIndicator's tabs. The target is
 * stored untyped and cast on each callback, so it must match the type or the callback throws
 * ClassCastException.
 */
package app.editor

import android.database.DataSetObserver
import com.google.android.material.tabs.TabLayout
import app.diy.sticker.TabSetup as PagerIndicator

class AdapterObserver : DataSetObserver {

    @JvmField
    val type: Int
    @JvmField
    val target: Any?

    constructor(target: Any?, type: Int) : super() {
        this.type = type
        this.target = target
    }

    /**
     * Shortcut that builds the type 0 form.
     */
    constructor(manager: StickerPageController) : super() {
        this.type = 0
        this.target = manager
    }

    override fun onChanged() {
        when(type) {
            0 -> {
                (target as StickerPageController).refresh()
            }
            1 -> {
                (target as TabLayout).i()
            }
            else -> {
                (target as PagerIndicator).populateTabs()
            }
        }
    }

    override fun onInvalidated() {
        when(type) {
            0 -> {
                (target as StickerPageController).refresh()
            }
            1 -> {
                (target as TabLayout).i()
            }
            else -> {
                // For other types, invalidation gets only the default handling; only onChanged
                // rebuilds the indicator's tabs.
                super.onInvalidated()
            }
        }
    }
}

/**
 * TabLayout's tab rebuild from its pager adapter (populateFromPagerAdapter, package-private in
 * Material); the nearest public call redraws the tab strip. Kind 1 has no caller.
 */
private fun TabLayout.i() = requestLayout()
