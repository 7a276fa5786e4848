package app.popup;

import insets.InsetsListener;
import app.core.LoaderHost;
import viewutil.PaddingState;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener implements InsetsListener, LoaderHost {
    @Override
    public WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insetsCompat, PaddingState initialPadding) {
        // Adds the bottom inset to the stored bottom padding, so the stored padding keeps growing
        // each time insets are applied.
        initialPadding.bottom = insetsCompat.f() + initialPadding.bottom;
        int currentLayoutDirection = ViewCompat.r(v);
        boolean isRtl = true;
        // A layout direction of 1 is RTL. In RTL the right inset becomes start; in LTR it becomes
        // end.
        if (currentLayoutDirection != 1) {
            isRtl = false;
        }
        int endInset = insetsCompat.g();
        int rightInset = insetsCompat.h();
        int startInset = isRtl ? rightInset : endInset;
        if (!isRtl) {
            endInset = rightInset;
        }
        // The insets are added to the shared PaddingState, so repeated calls add them again.
        initialPadding.start += startInset;
        initialPadding.end += endInset;
        ViewCompat.l0(v, initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom);
        return insetsCompat;
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onSuccess(String result) {

    }
}
