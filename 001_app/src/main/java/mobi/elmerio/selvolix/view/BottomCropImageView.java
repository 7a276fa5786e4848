/*
 * Scales the drawable with its own matrix so that it covers the whole view and its bottom edge
 * lines up with the view's bottom. The constructor switches the view to matrix scaling, and
 * setFrame rebuilds the matrix each time the view's bounds are set.
 */
package mobi.elmerio.selvolix.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that scales its image to fill the width and keeps the bottom edge in view,
 * cropping from the top.
 */
public class BottomCropImageView extends AppCompatImageView {

    public BottomCropImageView(Context context) {
        this(context, null);
    }

    public BottomCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setFrame builds the matrix only while the scale type is MATRIX, so setting any other
        // scale type later turns this crop off.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        Drawable drawable = getDrawable();
        if (drawable != null && getScaleType() == ScaleType.MATRIX && drawable.getIntrinsicWidth() > 0) {
            float viewWidth = r - l;
            float viewHeight = b - t;
            // The larger of the two ratios makes the image cover both dimensions. For example, a
            // 100x200 image in a 300x300 view gives max(3, 1.5) = 3, so it is drawn at 300x600.
            float scale = Math.max(viewWidth / drawable.getIntrinsicWidth(), viewHeight / drawable.getIntrinsicHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            // Centres the image horizontally and moves it up by however much it is too tall. In
            // the example above, x = (300-300)/2 = 0 and y = 300-600 = -300, so the top half is
            // cut off.
            matrix.postTranslate((viewWidth - drawable.getIntrinsicWidth() * scale) / 2f,
                    viewHeight - drawable.getIntrinsicHeight() * scale);
            setImageMatrix(matrix);
        }
        return changed;
    }
}
