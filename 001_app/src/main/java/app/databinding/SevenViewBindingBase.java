/*
 * Abstract binding base holding seven plain views and one text view, with no observable fields and
 * no variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SevenViewBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView categoryText;
    @NonNull
    public final View fiveLayout;
    @NonNull
    public final View firstLayout;
    @NonNull
    public final View fourLayout;
    @NonNull
    public final View secondLayout;
    @NonNull
    public final View sevenLayout;
    @NonNull
    public final View sixLayout;
    @NonNull
    public final View thirdLayout;

    /**
     * Arguments are positional: the first view, then the text view, then the remaining six views
     * in order. categoryText is therefore the second argument, not the last.
     */
    public SevenViewBindingBase(Object obj, View r, View view, AppCompatTextView appCompatTextView, View view2, View view3, View view4, View view5, View view6, View view7) {
        super(obj, r, 0);
        this.firstLayout = view;
        this.categoryText = appCompatTextView;
        this.secondLayout = view2;
        this.thirdLayout = view3;
        this.fourLayout = view4;
        this.fiveLayout = view5;
        this.sixLayout = view6;
        this.sevenLayout = view7;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }
}
