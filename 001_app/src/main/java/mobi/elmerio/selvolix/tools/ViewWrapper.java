package mobi.elmerio.selvolix.tools;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a view's layout size and margins as int setters, so an ObjectAnimator can animate them by
 * name ("width", "height", "leftMargin", "topMargin", "rightMargin", "bottomMargin"). Each set requests a new
 * layout of the view.
 */
public final class ViewWrapper {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }

    public void setWidth(int width) {
        view.getLayoutParams().width = width;
        view.requestLayout();
    }

    public void setHeight(int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    public void setLeftMargin(int margin) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = margin;
        view.requestLayout();
    }

    public void setTopMargin(int margin) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = margin;
        view.requestLayout();
    }

    public void setRightMargin(int margin) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin = margin;
        view.requestLayout();
    }

    public void setBottomMargin(int margin) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = margin;
        view.requestLayout();
    }
}
