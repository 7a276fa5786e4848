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
        // Adds the bottom inset to the initial bottom padding in a local, so the stored initial
        // padding stays as it was and each dispatch gives the same padding.
        int bottom = insetsCompat.f() + initialPadding.bottom;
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
        // The insets are added to the initial start and end padding without changing the shared
        // PaddingState, so repeated calls do not add them again.
        ViewCompat.l0(v, initialPadding.start + startInset, initialPadding.top, initialPadding.end + endInset, bottom);
        return insetsCompat;
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onSuccess(String result) {

    }
}
