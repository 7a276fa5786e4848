/*
 * Supplies a two-tab pager. Position 0 shows ActiveChallengeFragment and any other position a
 * WorkPresenter, each under a title read from app-context strings and then padded and upper-cased.
 * getItem makes a new fragment on each call, which FragmentStatePagerAdapter invokes when it needs
 * a page.
 */
package app.challenge.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.challenge.ActiveChallengeFragment
import app.challenge.WorkPresenter
import app.di.BaseApplication
import challenge.photo.ChallengePhotoUtils
import mobi.elmerio.selvolix.R

class TabPagerAdapter(
    fm: FragmentManager,
) : FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): CharSequence =
        if (position == 0) {
            ChallengePhotoUtils.toPaddedUpperCase(BaseApplication.appContext.getString(R.string.active_challenge_title))
        } else {
            ChallengePhotoUtils.toPaddedUpperCase(BaseApplication.appContext.getString(R.string.work_title))
        }

    override fun getItem(position: Int): Fragment =
        if (position == 0) {
            ActiveChallengeFragment()
        } else {
            WorkPresenter()
        }
}
