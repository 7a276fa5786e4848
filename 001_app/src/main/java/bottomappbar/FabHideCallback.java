/*
 * Callback that FabShowCallback creates when it binds the button; its unbind hook reads the
 * owner's bar and has no other effect.
 */
package bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;

import app.core.ThemeUtils;

public final class FabHideCallback extends ThemeUtils {
    public final FabShowCallback owner;

    public FabHideCallback(FabShowCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onUnbind() {
        BottomAppBar bar = this.owner.bar;
        int i = BottomAppBar.q0;
        bar.getClass();
    }
}
