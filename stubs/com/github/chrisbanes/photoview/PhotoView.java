// Stand-in for the PhotoView library (com.github.chrisbanes:PhotoView, only on JitPack, not served): an
// ImageView that pinches and drags its picture through its PhotoViewAttacher. Only the members the app
// uses; createAttacher() is the stand-in's hook for a subclass that brings its own attacher.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = createAttacher();
        super.setScaleType(ScaleType.MATRIX);
    }

    protected PhotoViewAttacher createAttacher() {
        return new PhotoViewAttacher(this);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) attacher.update();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed && attacher != null) attacher.update();
        return changed;
    }

    public float getMinimumScale() { return attacher.getMinimumScale(); }
    public void setMinimumScale(float scale) { attacher.setMinimumScale(scale); }
    public float getMediumScale() { return attacher.getMediumScale(); }
    public void setMediumScale(float scale) { attacher.setMediumScale(scale); }
    public float getMaximumScale() { return attacher.getMaximumScale(); }
    public void setMaximumScale(float scale) { attacher.setMaximumScale(scale); }
    public float getScale() { return attacher.getScale(); }
    public void setScale(float scale) { attacher.setScale(scale); }
}
