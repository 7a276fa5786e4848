/*
 * Holds a content ConstraintLayout framed by four divider views for a concrete subclass. The
 * constructor takes top, bottom, content, start and end in that order, which differs from the
 * field declaration order. setVariable rejects every id because the layout declares no variables.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDividerBinding extends ViewDataBinding {
    public final View bottomDivider;
    public final ConstraintLayout contentLayout;
    public final View endDivider;
    public final View startDivider;
    public final View topDivider;

    public BaseDividerBinding(Object obj, View view, View view2, View view3, ConstraintLayout constraintLayout, View view4, View view5) {
        super(obj, view, 0);
        this.topDivider = view2;
        this.bottomDivider = view3;
        this.contentLayout = constraintLayout;
        this.startDivider = view4;
        this.endDivider = view5;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
