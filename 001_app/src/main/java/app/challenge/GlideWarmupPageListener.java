/*
 * Plays the click sound on every ViewPager page selection and ignores the index.
 */
package app.challenge;

import androidx.viewpager.widget.ViewPager;

public final class GlideWarmupPageListener extends ViewPager.SimpleOnPageChangeListener {
    @Override
    public final void onPageSelected(int i) {
        app.mainpage.AppSound.playClick();
    }
}
