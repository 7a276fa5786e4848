/*
 * Keeps a TabLayout and a ViewPager2 in step once attach has run. attach needs the pager's adapter
 * to be set already. It registers a page callback that moves and selects tabs, a tab listener that
 * moves the pager, and an adapter observer that rebuilds the tabs. Each rebuild makes one tab per
 * adapter item and lets the binder set it up by position.
 */
package app.tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import java.lang.ref.WeakReference;
import tabs.TabBinder;

/**
 * Links a TabLayout with a ViewPager2 (the job of Material's TabLayoutMediator, with its state in
 * fields so EditorBinder can undo a link): tabs are made from the pager's adapter and set up by the
 * binder, a page change selects its tab, a tab selection moves the pager.
 */
public final class TabPagerConnector {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TabBinder binder;
    public RecyclerView.Adapter<?> adapter;
    public boolean attached;
    public ViewPager2.OnPageChangeCallback onPageChangeCallback;
    public TabLayout.OnTabSelectedListener onTabSelectedListener;
    public RecyclerView.AdapterDataObserver pagerAdapterObserver;

    public TabPagerConnector(TabLayout tabLayout, ViewPager2 viewPager, TabBinder binder) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.binder = binder;
    }

    public void attach() {
        // The flag is set only after the adapter check, so an attach that failed for a missing
        // adapter can be tried again.
        if (attached) {
            throw new IllegalStateException("TabPagerConnector is already attached");
        }
        // The adapter is captured once, so a later setAdapter on the pager is not followed.
        adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("TabPagerConnector attached before ViewPager2 has an adapter");
        }
        attached = true;
        onPageChangeCallback = new PageCallback(tabLayout);
        viewPager.registerOnPageChangeCallback(onPageChangeCallback);
        onTabSelectedListener = new TabListener(viewPager);
        // The tab listener is registered before the first populate, so a selection made during
        // that populate already moves the pager.
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        // Every kind of change, even a one-item range, rebuilds all the tabs.
        pagerAdapterObserver = new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { populateTabsFromPagerAdapter(); }
            @Override public void onItemRangeChanged(int start, int count) { populateTabsFromPagerAdapter(); }
            @Override public void onItemRangeChanged(int start, int count, Object payload) { populateTabsFromPagerAdapter(); }
            @Override public void onItemRangeInserted(int start, int count) { populateTabsFromPagerAdapter(); }
            @Override public void onItemRangeRemoved(int start, int count) { populateTabsFromPagerAdapter(); }
            @Override public void onItemRangeMoved(int from, int to, int count) { populateTabsFromPagerAdapter(); }
        };
        adapter.registerAdapterDataObserver(pagerAdapterObserver);
        populateTabsFromPagerAdapter();
        // This places the indicator under the pager's current page with no offset and updates the
        // selected tab's text state.
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0f, true);
    }

    public void populateTabsFromPagerAdapter() {
        // With a null adapter the tab layout is left empty.
        tabLayout.removeAllTabs();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            binder.bindViewHolder(tab, i);
            // Tabs are added unselected, and the selection is chosen once after the loop.
            tabLayout.addTab(tab, false);
        }
        if (count > 0) {
            // The pager's page is clamped to the last tab. For example, page 5 with three tabs
            // gives min(5, 2) = 2. The count > 0 check avoids index -1.
            int current = Math.min(viewPager.getCurrentItem(), tabLayout.getTabCount() - 1);
            if (current != tabLayout.getSelectedTabPosition()) {
                // This dispatches to TabListener, which calls setCurrentItem, so in the clamped
                // case the pager also moves to the last page.
                tabLayout.selectTab(tabLayout.getTabAt(current));
            }
        }
    }

    /** Moves the tab indicator with the pager and selects the tab of the settled page. */
    private static final class PageCallback extends ViewPager2.OnPageChangeCallback {
        /**
         * The pager holds this callback, so the tab layout is not kept alive by it. Once the
         * layout is collected, every callback returns early.
         */
        private final WeakReference<TabLayout> tabLayoutRef;
        private int previousScrollState;
        private int scrollState;

        PageCallback(TabLayout tabLayout) {
            tabLayoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The last two states tell a user drag apart from a scroll started in code.
            previousScrollState = scrollState;
            scrollState = state;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            TabLayout tabLayout = tabLayoutRef.get();
            if (tabLayout == null) {
                return;
            }
            // A tab tap makes TabListener scroll smoothly, which goes from IDLE to SETTLING. In
            // that case both flags are false, so the layout that already shows the tapped tab is
            // left alone. From DRAGGING to SETTLING both flags are true.
            boolean updateText = scrollState != ViewPager2.SCROLL_STATE_SETTLING
                    || previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING;
            boolean updateIndicator = !(scrollState == ViewPager2.SCROLL_STATE_SETTLING
                    && previousScrollState == ViewPager2.SCROLL_STATE_IDLE);
            tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
        }

        @Override
        public void onPageSelected(int position) {
            TabLayout tabLayout = tabLayoutRef.get();
            // Guards against pages that have no tab.
            if (tabLayout != null && tabLayout.getSelectedTabPosition() != position
                    && position < tabLayout.getTabCount()) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        }
    }

    /** Shows the page of a selected tab. */
    private static final class TabListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager2 viewPager;

        TabListener(ViewPager2 viewPager) {
            this.viewPager = viewPager;
        }

        /**
         * The smooth scroll begins in SETTLING from IDLE, which is the case PageCallback skips.
         */
        @Override public void onTabSelected(TabLayout.Tab tab) { viewPager.setCurrentItem(tab.getPosition(), true); }
        @Override public void onTabUnselected(TabLayout.Tab tab) {}
        @Override public void onTabReselected(TabLayout.Tab tab) {}
    }
}
