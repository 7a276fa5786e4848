/*
 * Gives every grid cell a fixed inset of 3 dp left and right and 4 dp top and bottom, converted to
 * pixels on each call. Neighbouring cells therefore sit 6 dp apart across and 8 dp apart down.
 */
package mobi.elmerio.selvolix.photoeditor.privario.list;

import app.avatar4.ScreenUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PrivaRioItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.set(ScreenUtils.dpToPx(3), ScreenUtils.dpToPx(4), ScreenUtils.dpToPx(3), ScreenUtils.dpToPx(4));
    }
}
