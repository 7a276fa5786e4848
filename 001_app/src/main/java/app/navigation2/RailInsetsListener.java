/*
 * Adds window insets to a navigation rail's padding. Top and bottom insets from
 * windowInsetsCompat.d(7) are added when the rail's k and l flags say so, falling back to
 * ViewCompat.o of the rail when a flag is null. A horizontal inset is added to the left padding,
 * and the padding is then applied to the view. The same insets object is returned unchanged.
 */
package app.navigation2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.view2.InsetsListener;
import app.view2.RelativePadding;

import com.google.android.material.navigationrail.NavigationRailView;

public final class RailInsetsListener implements InsetsListener {
    public final NavigationRailView railView;

    public RailInsetsListener(NavigationRailView navigationRailView) {
        this.railView = navigationRailView;
    }

    @NonNull
    @Override
    public final WindowInsetsCompat applyInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsetsCompat, @NonNull RelativePadding padding) {
        Boolean bool = this.railView.k;
        if (bool != null ? bool.booleanValue() : ViewCompat.o(this.railView)) {
            padding.top += windowInsetsCompat.d(7).b;
        }
        bool = this.railView.l;
        if (bool != null ? bool.booleanValue() : ViewCompat.o(this.railView)) {
            padding.bottom += windowInsetsCompat.d(7).d;
        }
        // When ViewCompat.r(view) returns 1, the left padding gets h; otherwise it gets g.
        Object obj = ViewCompat.r(view) != 1 ? null : 1;
        boolean z = obj != null;
        int g = windowInsetsCompat.g();
        int h = windowInsetsCompat.h();
        padding.left += z ? h : g;
        ViewCompat.l0(view, padding.left, padding.top, padding.right, padding.bottom);
        return windowInsetsCompat;
    }
}
