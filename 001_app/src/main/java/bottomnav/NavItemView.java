/*
 * Navigation item view that only tells NavItemBase which dimension resource to use for its default
 * margin and which layout resource to inflate.
 */
package bottomnav;

import app.view.layout.NavItemBase;

import android.content.Context;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;

public final class NavItemView extends NavItemBase {
    @Override
    @DimenRes
    public int getItemDefaultMarginResId() {
        return 2131165346;
    }

    @Override
    @LayoutRes
    public int getItemLayoutResId() {
        return 2131558627;
    }

    public NavItemView(Context context) {
        super(context);
    }
}
