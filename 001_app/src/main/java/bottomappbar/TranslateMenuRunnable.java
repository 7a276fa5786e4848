/*
 * Deferred step that sets an action menu view's X translation to what BottomAppBar.D returns. The
 * gravity and animate-in flag are captured at construction, so the value is computed when run
 * rather than when created.
 */
package bottomappbar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class TranslateMenuRunnable implements Runnable {
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int gravity;
    public final boolean animateIn;

    public TranslateMenuRunnable(BottomAppBar bar, ActionMenuView menuView, int gravity, boolean animateIn) {
        this.bar = bar;
        this.menuView = menuView;
        this.gravity = gravity;
        this.animateIn = animateIn;
    }

    @Override
    public final void run() {
        this.menuView.setTranslationX(this.bar.D(this.menuView, this.gravity, this.animateIn));
    }
}
