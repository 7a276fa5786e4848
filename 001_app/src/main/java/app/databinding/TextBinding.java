/*
 * Builds a binding over a LinearLayout root with one text view. create maps both through VIEW_IDS,
 * passes the text to TextBindingBase, tags the root and requests the first bind. The binding holds
 * no data, so its dirty flag only marks a pending rebind and executeBindings just clears it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextBinding extends TextBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    public TextBinding(Object bindingComponent, View root, AppCompatTextView text) {
        super(bindingComponent, root, text);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object userData, int switchValue) {
        return false;
    }

    static {
        // The single id maps to slot 1; slot 0 is the root.
        VIEW_IDS.put(2131363795, 1);
    }

    /**
     * Builds the binding for layout sticker_list_group over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static TextBinding create(DataBindingComponent component, View view) {
                    // Size 2 is the root plus that one id; a layout without the id leaves slot 1
                    // null, and that null then reaches the base class.
                    Object[] mapBindings10 = ViewDataBinding.mapBindings(component, view, 2, null, TextBinding.VIEW_IDS);
                    AppCompatTextView textView1 = (AppCompatTextView) mapBindings10[1];
                    TextBinding textBinding = new TextBinding(component, view, textView1);
                    textBinding.dirtyFlags = -1L;
                    ((LinearLayout) mapBindings10[0]).setTag(null);
                    textBinding.setRootTag(view);
                    textBinding.invalidateAll();
        return textBinding;
    }
}
