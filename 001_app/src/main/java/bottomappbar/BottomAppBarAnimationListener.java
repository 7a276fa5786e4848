/*
 * One animator listener class that serves several BottomAppBar animations, chosen by the mode
 * passed in. Start and end callbacks switch on that mode and update the bar's fields or the
 * floating action button.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarAnimationListener extends AnimatorListenerAdapter {
    public final int mode;
    public final BottomAppBar bar;

    public BottomAppBarAnimationListener(BottomAppBar bar, int mode) {
        this.mode = mode;
        this.bar = bar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        BottomAppBar bar = this.bar;
        // Mode 0 acts only while bar.i0 is false, modes 1 and 2 do nothing at start, and any other
        // mode takes the default branch.
        switch (this.mode) {
            case 0:
                if (!bar.i0) {
                    bar.F(bar.b0, bar.j0);
                    break;
                }
                break;
            case 1:
                bar.getClass();
                break;
            case 2:
                bar.getClass();
                break;
            default:
                bar.o0.onAnimationStart(animator);
                FloatingActionButton fab = bar.B();
                if (fab != null) {
                    // Places the button at the horizontal offset that BottomAppBar.w computes for
                    // this bar; with no button this step is skipped.
                    fab.setTranslationX(BottomAppBar.w(bar));
                    return;
                }
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BottomAppBar bar = this.bar;
        // Mode 1 clears bar.W, and mode 2 resets bar.i0 and clears bar.a0. Resetting i0 lets a
        // later mode-0 start call bar.F again. All other modes, 0 included, get the adapter's
        // empty default.
        switch (this.mode) {
            case 1:
                bar.getClass();
                bar.W = null;
                break;
            case 2:
                bar.getClass();
                bar.i0 = false;
                bar.a0 = null;
                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }
}
