/*
 * Binds the layout named in create's doc comment. It locates the root and eight id-tagged views
 * and passes four plain views and one text view to the superclass. dirtyFlags holds a single bit
 * that invalidateAll sets and executeBindings clears, so hasPendingBindings is true only between a
 * rebind request and the next pass.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import mobi.elmerio.selvolix.view.StretchTextView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class EightItemBinding extends FourViewBinding {
    // Maps view ids to their index in the bound views array
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * 0 means up to date; 1 is the only value set after construction.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so the pass only clears the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every report is refused.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Takes the root first and bindingComponent last, unlike most constructors here.
     */
    public EightItemBinding(View root, View view, View view2, View view3, View view4, AppCompatTextView appCompatTextView, Object bindingComponent) {
        super(root, view, view2, view3, view4, appCompatTextView, bindingComponent);
    }

    static {
        // Keys are view ids and values are slots 1 to 8; slot 0 is kept for the root.
        viewIdToIndex.put(2131363318, 1);
        viewIdToIndex.put(2131363320, 2);
        viewIdToIndex.put(2131363319, 3);
        viewIdToIndex.put(2131363317, 4);
        viewIdToIndex.put(2131363550, 5);
        viewIdToIndex.put(2131363549, 6);
        viewIdToIndex.put(2131363553, 7);
        viewIdToIndex.put(2131363543, 8);
    }

    /**
     * Builds the binding for layout function_tab_guidance_sticker over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static EightItemBinding create(DataBindingComponent bindingComponent, View view) {
                    // Nine slots: the root plus the eight id-mapped views, with no included
                    // layouts.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, EightItemBinding.viewIdToIndex);
                    View view4 = (View) bindings[4];
                    View view1 = (View) bindings[1];
                    View view3 = (View) bindings[3];
                    View view2 = (View) bindings[2];
                    // Each cast checks the widget type of its slot, so a layout whose view at that
                    // slot changes type fails here with ClassCastException.
                    AppCompatImageView image8 = (AppCompatImageView) bindings[8];
                    AppCompatTextView text6 = (AppCompatTextView) bindings[6];
                    AppCompatTextView text5 = (AppCompatTextView) bindings[5];
                    StretchTextView stretchText7 = (StretchTextView) bindings[7];
                    // The superclass receives slots 4, 1, 3 and 2 in that order, then the text
                    // view from slot 5.
                    EightItemBinding binding = new EightItemBinding(view, view4, view1, view3, view2, text5, bindingComponent);
                    // -1 marks everything dirty until invalidateAll below replaces it with 1 and
                    // schedules the first pass.
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // Associates the binding with the root view.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
    }
}
