/*
 * Plays a click sound on every profile pager page selection, and logs an analytics event when page
 * index 1 is selected.
 */
package app.photo.preview;

import androidx.viewpager.widget.ViewPager;

public final class ProfilePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public ProfilePageChangeListener( ) {
    }

    @Override
    public final void onPageSelected(int i) {
        app.mainpage.AppSound.playClick();
        if (i == 1) {
            app.dispatch3.AnalyticsLogger.INSTANCE.logEvent("App_Profile_Page_My_Photos_Show");
        }
    }
}
