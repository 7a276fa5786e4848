/*
 * Completes a BottomAppBar menu animation unless it was cancelled, applying any pending menu
 * before repositioning the menu view.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuAnimationListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int gravity;
    public final boolean animateIn;

    public MenuAnimationListener(BottomAppBar bar, ActionMenuView menuView, int gravity, boolean animateIn) {
        this.bar = bar;
        this.menuView = menuView;
        this.gravity = gravity;
        this.animateIn = animateIn;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Animator still calls onAnimationEnd after a cancel, so this flag stops that end call
        // from doing the work.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            BottomAppBar bar = this.bar;
            int pendingMenu = bar.h0;
            // A nonzero bar.h0 is cleared before use so it is applied once. The menu is then
            // emptied and refilled through bar.m, and whether that happened is passed to bar.J.
            boolean menuChanged = pendingMenu != 0;
            if (pendingMenu != 0) {
                bar.h0 = 0;
                bar.getMenu().clear();
                bar.m(pendingMenu);
            }
            bar.J(this.menuView, this.gravity, this.animateIn, menuChanged);
        }
    }
}
