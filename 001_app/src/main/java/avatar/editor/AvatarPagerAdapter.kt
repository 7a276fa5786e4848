/*
 * Supplies the pages of a ViewPager in one of two modes fixed by the constructor. Mode 0 holds a
 * mutable list of DiyPagerUiData and builds one ItemListFragment per entry. Mode 1 holds a single
 * ChallengeItemData and always shows three challenge fragments. getCount, getPageTitle and getItem
 * all branch on mode and cast data to whatever type the matching constructor stored. updateItems
 * replaces the mode-0 list in place and calls notifyDataSetChanged only when its contents differ.
 */
package avatar.editor

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.challenge.ChallengeDescFragment
import app.challenge.ChallengeListFragment
import app.challenge.ChallengeListFragment2
import app.di.BaseApplication
import challenge.photo.ChallengePhotoUtils
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData

class AvatarPagerAdapter : FragmentStatePagerAdapter {

    /**
     * Set only by the constructors: 0 selects the list pages, and any other value is treated as
     * the challenge pages.
     */
    val mode: Int

    /**
     * Its real type depends on mode, and every cast in this class relies on that pairing staying
     * intact.
     */
    val data: Any

    /**
     * Starts with no pages, so the pager stays empty until updateItems supplies a list.
     */
    constructor(manager: FragmentManager) : super(manager) {
        mode = 0
        data = ArrayList<DiyPagerUiData>()
    }

    constructor(
        manager: FragmentManager,
        itemData: ChallengeItemData
    ) : super(manager) {
        mode = 1
        data = itemData
    }

    /**
     * In mode 0 this is the list size, so 4 stored entries give 4 pages. Otherwise it is a fixed
     * 3, matching positions 0 to 2 in getPageTitle and getItem.
     */
    override fun getCount(): Int {
        return when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val data = data as ArrayList<DiyPagerUiData>
                data.size
            }
            else -> 3
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (mode) {
            0 -> {
                // The default PagerAdapter title is null, so list pages carry no title.
                super.getPageTitle(position)
            }
            else -> {
                val context = BaseApplication.context
                // A position above 2 gets an empty title instead of failing.
                when (position) {
                    0 -> {
                        ChallengePhotoUtils.toPaddedUpperCase(context.getString(R.string.message))
                    }
                    1 -> {
                        ChallengePhotoUtils.toPaddedUpperCase(context.getString(R.string.detail_description))
                    }
                    2 -> {
                        ChallengePhotoUtils.toPaddedUpperCase(context.getString(R.string.fans_vote_list))
                    }
                    else -> {
                        ""
                    }
                }
            }
        }
    }

    /**
     * Each call builds a new fragment and hands over its configuration only through the arguments
     * bundle, so the fragment can be recreated from that bundle alone.
     */
    override fun getItem(position: Int): Fragment {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val diyPagerUIData = (data as ArrayList<DiyPagerUiData>)[position]

                val fragment = ItemListFragment()
                fragment.arguments = Bundle().also {
                    // These four keys must match the ones ItemListFragment.onViewCreated reads
                    // back.
                    it.putInt("KEY_EDIT_TYPE", diyPagerUIData.editType)
                    it.putString("KEY_GROUP_TYPE", diyPagerUIData.groupType)
                    it.putBoolean("KEY_IS_FEATURE", diyPagerUIData.isFeature)
                    it.putBoolean("KEY_IS_BOY", diyPagerUIData.isBoy)
                }
                return fragment
            }
            else -> {
                // All three pages receive the same parcelable under "active_challenge_item".
                val data = data as ChallengeItemData
                return when (position) {
                    0 -> {
                        val fragment: Fragment = ChallengeDescFragment()

                        fragment.arguments = Bundle().also {
                            it.putParcelable("active_challenge_item", data)
                        }
                        fragment
                    }
                    1 -> {
                        val fragment: Fragment = ChallengeListFragment2()

                        fragment.arguments = Bundle().also {
                            it.putParcelable("active_challenge_item", data)
                        }
                        fragment
                    }
                    2 -> {
                        val fragment: Fragment = ChallengeListFragment()

                        fragment.arguments = Bundle().also {
                            it.putParcelable("active_challenge_item", data)
                        }
                        fragment
                    }
                    else -> {
                        // This fallback page has no arguments bundle.
                        ChallengeDescFragment()
                    }
                }
            }
        }
    }

    /**
     * Mutates the list held in data, which only the mode-0 constructor creates. The adapter keeps
     * the same list instance and only changes its contents.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateItems(list: List<Any?>) {
        val oldData = this.data as ArrayList<Any?>
        val newData = list
        // nothing changes when the new list holds equal items
        if (
            oldData.size != newData.size || run {
                for (i in oldData.indices) {
                    if (oldData[i] != newData[i]) {
                        return@run true
                    }
                }
                return@run false
            }
        ) {
            // Clearing and refilling keeps the same list object that getCount and getItem read.
            oldData.clear()
            oldData.addAll(newData)
            notifyDataSetChanged()
        }
    }
}
