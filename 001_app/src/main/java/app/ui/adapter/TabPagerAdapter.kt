/*
 * The page count is fixed at two. Each title and fragment is a two-way choice on mode and
 * position: any mode other than 0 acts as mode 1, and any position other than 0 acts as position
 * 1. Titles pass through toPaddedUpperCase.
 */
package app.ui.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.challenge.ChallengeDescFragment
import app.challenge.WorkPresenter
import app.photo.preview.LabelTabFragment
import challenge.photo.ChallengePhotoUtils
import mobi.elmerio.selvolix.R

/**
 * Two tabs. Mode 0 (profile): the works, then the photos. Mode 1 (work detail): the prizes list, then
 * the challenge details.
 */
class TabPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val mode: Int,
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): CharSequence = ChallengePhotoUtils.toPaddedUpperCase(
        context.getString(
            if (mode == 0) {
                if (position == 0) R.string.work_title else R.string.tab_my_photos
            } else {
                if (position == 0) R.string.tab_prizes else R.string.detail_description
            }
        )
    )

    /**
     * A new fragment is built on each call, when the pager needs a page it has not restored from
     * saved state. LabelTabFragment is page 1 in mode 0 and page 0 in mode 1.
     */
    override fun getItem(position: Int): Fragment =
        if (mode == 0) {
            if (position == 0) WorkPresenter() else LabelTabFragment()
        } else {
            if (position == 0) LabelTabFragment() else ChallengeDescFragment()
        }
}
