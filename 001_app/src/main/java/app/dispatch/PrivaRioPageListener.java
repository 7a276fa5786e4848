package app.dispatch;

import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import mobi.elmerio.selvolix.photoeditor.privario.preview.PrivaRioPreviewActivity;

public final class PrivaRioPageListener implements ViewPager.OnPageChangeListener {
    public final PrivaRioPreviewActivity activity;

    public PrivaRioPageListener(PrivaRioPreviewActivity privaRioPreviewActivity) {
        this.activity = privaRioPreviewActivity;
    }

    // Page scroll progress; not used.
    @Override
    public final void b(float f, int i) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    /**
     * Debounces selection: every new page cancels the pending task and reschedules it, so only a
     * page held for 500 ms runs the task, with the last selected position.
     */
    @Override
    public final void onPageSelected(int position) {
        PrivaRioPreviewActivity activity = this.activity;
        activity.selectedPosition = position;
        Handler handler = activity.handler;
        TaskRunnable runnable = activity.pageSelectTask;
        handler.removeCallbacks(runnable);
        activity.handler.postDelayed(runnable, 500L);
    }
}
