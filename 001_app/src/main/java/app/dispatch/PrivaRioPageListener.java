/*
 * Listens for page changes on the preview pager. On each selection it records the new page index
 * on the activity and restarts a 500 ms delay before the activity's task runs.
 */
package app.dispatch;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import mobi.elmerio.selvolix.photoeditor.privario.preview.PrivaRioPreviewActivity;

public final class PrivaRioPageListener implements ViewPager.OnPageChangeListener {
    public final PrivaRioPreviewActivity activity;

    public PrivaRioPageListener(PrivaRioPreviewActivity privaRioPreviewActivity) {
        this.activity = privaRioPreviewActivity;
    }

    // Page scroll progress; not used.
    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int position) {
        PrivaRioPreviewActivity activity = this.activity;
        activity.setCurrentPageIndex(position);
        View pager = activity.getBinding().pager;
        TaskRunnable runnable = activity.getTaskRunnable();
        // Removing the pending post first debounces selection: swiping through three pages within
        // half a second runs the task once, 500 ms after the last page is selected.
        pager.removeCallbacks(runnable);
        pager.postDelayed(runnable, 500L);
    }
}
