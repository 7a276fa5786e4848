/*
 * Supplies the pages of a ViewPager from a list whose element type depends on mode. Mode 0 wraps
 * each PrivaRioItem in a preview fragment, mode 1 turns each string into a background category
 * page, modes 2 and 3 return fragments that are already built, and any other mode makes a sticker
 * list page keyed by the item's tag. A constructor sets the list, either passed in or built by the
 * activity-only constructor. Because items stays public and mutable, getCount and getItem read
 * whatever list is current.
 */
package app.dispatch

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.diy.DiyElementPageFactory
import app.photoeditor.background.BackgroundCategoryFragment
import app.tagui.TagUIInfo as StickerItem
import app.viewmodel2.StickerPageFragment as StickerListFragment
import avatar.select.viewmodel.ElementFragment as AvatarSelectPageFragment
import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem

/** Pager adapter whose pages are built according to [mode]. */
class ContentPagerAdapter : FragmentStatePagerAdapter {
    /**
     * Fixed at construction; it chooses how getCount, getItem and getPageTitle read items.
     */
    val mode: Int
    /**
     * Elements are untyped, and each mode casts them to the type it expects, so a list of the
     * wrong kind throws ClassCastException only when a page is built.
     */
    var items: List<*>? = null

    /**
     * Leaves mode 0 with no list, which getCount reports as zero pages.
     */
    constructor(fm: FragmentManager) : super(fm) {
        mode = 0
    }

    constructor(list: ArrayList<*>?, activity: FragmentActivity, mode: Int) : super(
        activity.supportFragmentManager
    ) {
        this.mode = mode
        items = list
    }

    /**
     * Mode 3 yields five pages in the order pose, emoji, background, text font, sticker; any other
     * mode yields two avatar select pages (pose, then background). getItem hands these fragments
     * back unchanged only in modes 2 and 3.
     */
    constructor(activity: FragmentActivity, mode: Int) : super(activity.supportFragmentManager) {
        this.mode = mode
        items = when (mode) {
            3 -> listOf(
                DiyElementPageFactory.newPageFragment("diy_element_pose"),
                DiyElementPageFactory.newPageFragment("diy_element_emoji"),
                DiyElementPageFactory.newPageFragment("diy_element_background"),
                DiyElementPageFactory.newPageFragment("diy_element_text_font"),
                DiyElementPageFactory.newPageFragment("diy_element_sticker")
            )
            else -> listOf(
                AvatarSelectPageFragment().apply {
                    arguments = Bundle().apply {
                        putString("KEY_PAGE_TYPE", "pose_share_element_pose")
                    }
                },
                AvatarSelectPageFragment().apply {
                    arguments = Bundle().apply {
                        putString("KEY_PAGE_TYPE", "pose_share_element_background")
                    }
                }
            )
        }
    }

    override fun getCount(): Int =
        when (mode) {
            // Only mode 0 tolerates a null list, counting it as zero; every other mode needs items
            // set before the pager asks for the count.
            0 -> items?.size ?: 0
            1, 2, 3 -> items!!.size
            else -> items!!.size
        }

    override fun getItem(position: Int): Fragment =
        when (mode) {
            0 -> {
                PrivaRioPreviewFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(
                            "KEY_PHOTO_BOOTH_ITEM",
                            items!![position] as PrivaRioItem?
                        )
                    }
                }
            }
            1 -> {
                BackgroundCategoryFragment().apply {
                    arguments = Bundle().apply {
                        putString("category", items!![position] as String)
                    }
                }
            }
            // Returns the listed instance itself, so a position maps to the same fragment object
            // for as long as items is unchanged.
            2, 3 -> items!![position] as Fragment
            else -> {
                StickerListFragment().apply {
                    arguments = Bundle().apply {
                        putString(
                            "sticker_tag",
                            (items!![position] as StickerItem).tag
                        )
                    }
                }
            }
        }

    override fun getPageTitle(position: Int): CharSequence? =
        when (mode) {
            // Mode 1 titles a tab with its category string and mode 4 with the sticker tag; other
            // modes use the base PagerAdapter title, which is null.
            1 -> items!![position] as CharSequence?
            4 -> (items!![position] as StickerItem).tag
            else -> super.getPageTitle(position)
        }

    /**
     * Bounds-checked read for mode 0 lists: it returns null for a missing list or an index outside
     * 0 until size, so position 3 in a three-item list gives null instead of throwing.
     */
    fun getPrivaRioItem(position: Int): PrivaRioItem? {
        return if (items == null || position < 0 || position >= items!!.size) {
            null
        } else {
            items!![position] as PrivaRioItem?
        }
    }
}
