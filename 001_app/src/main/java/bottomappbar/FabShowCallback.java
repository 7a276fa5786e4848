/*
 * On bind, sets a floating action button's X translation to the bar's value for the stored offset.
 * It then hands the button a FabHideCallback that points back to this object.
 */
package bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.core.ThemeUtils;

public final class FabShowCallback extends ThemeUtils {
    public final BottomAppBar bar;
    public final int offset;

    public FabShowCallback(BottomAppBar bar, int offset) {
        this.bar = bar;
        this.offset = offset;
    }

    @Override
    public final void onBindFab(FloatingActionButton fab) {
        int i = BottomAppBar.q0;
        fab.setTranslationX(this.bar.E(this.offset));
        fab.m(new FabHideCallback(this), true);
    }
}
