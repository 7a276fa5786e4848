/*
 * A ViewPager2 callback that, on each page selection, makes the work item at that position the
 * owner's current work and has the owner rebind it.
 */
package app.challenge;

import androidx.viewpager2.widget.ViewPager2;

import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData;

public final class PageChangeBridge extends ViewPager2.OnPageChangeCallback {

    public final WorkPagerFragment owner;

    public PageChangeBridge(final WorkPagerFragment workListFragment) {
        super();
        this.owner = workListFragment;
    }

    @Override
    public final void onPageSelected(final int position) {
        super.onPageSelected(position);
        WorkPagerFragment workListFragment = this.owner;
        // The position must be a valid index into workList, and the element must be a WorkItemData
        // or the cast throws.
        Object workData = workListFragment.workList.get(position);
        workListFragment.currentWork = (WorkItemData) workData;
        workListFragment.bindWorkItem();
    }
}
