/*
 * Plays the app's click sound each time the ViewPager selects a page, whatever its position.
 */
package app.challenge;

import androidx.viewpager.widget.ViewPager;

public final class GlidePageSelectListener extends ViewPager.SimpleOnPageChangeListener {
    @Override
    public final void onPageSelected(int position) {
        app.mainpage.AppSound.playClick();
    }
}
