package app.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * The image a cell already shows, reused as the placeholder of a reload of the same picture so
 * the cell does not flash.
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static Drawable currentDrawable(ImageView view) {
        return view.getDrawable();
    }

    public static Drawable dummyDrawable(ImageView view) {
        return view.getDrawable();
    }
}
