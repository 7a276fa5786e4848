/*
 * Abstract holder for a RelativeLayout container with left and right frames, a plain view and an
 * included binding (poster). It has one observed local field and accepts no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeBaseBinding extends ViewDataBinding {


    public final RelativeLayout container;

    public final FrameLayout left;

    /**
     * This holds an included layout's binding, so its views are reached through that binding's own
     * fields.
     */
    public final ScreenMainBaseBinding poster;

    public final View poster_A;

    public final FrameLayout right;

    public RelativeBaseBinding(Object object, View view, View poster_A,RelativeLayout container,FrameLayout left,FrameLayout right,ScreenMainBaseBinding poster) {
        super(object, view, 1);
        this.poster_A = poster_A;
        this.container = container;
        this.left = left;
        this.right = right;
        this.poster = poster;
    }

    public static final int defaultVariableId = 0;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
