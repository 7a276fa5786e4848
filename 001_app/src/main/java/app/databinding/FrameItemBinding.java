/*
 * Holds one public content reference, either a view or a CaptionBinding. The two constructors
 * declare zero or one observable local fields to ViewDataBinding, and setVariable accepts no
 * variable ids.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameItemBinding extends ViewDataBinding {
    public final Object content;

    public FrameItemBinding(Object component, View root, View content) {
        super(component, root, 0);
        this.content = content;
    }

    public FrameItemBinding(Object component, View root, CaptionBinding content) {
        super(component, root, 1);
        this.content = content;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
