/*
 * Concrete color picker binding: the library maps the root into a three-slot array. Slot 1 becomes
 * the base class's picker, and slot 0, a FrameLayout, is kept here as loadingRoot. executeBindings
 * only clears dirtyFlags, so requested rebinds bind nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.avatar.view.ColorPickerView;

public final class ColorPickerLayoutBinding extends ColorPickerBinding {

    /**
     * Two entries map view ids to slots 1 and 2; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * -1 marks the binding as pending until the first executeBindings; reads and writes happen
     * under the instance lock.
     */
    public long dirtyFlags = -1;

    public final FrameLayout loadingRoot;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object,
                           final int fieldId) {
        return false;
    }

    static {
        VIEW_IDS.put(2131362217, 1);
        VIEW_IDS.put(2131362213, 2);
    }

    /**
     * Length 3 covers the root slot and the two VIEW_IDS slots.
     */
    public ColorPickerLayoutBinding(final DataBindingComponent bindingComponent,
                                    final View root) {
        // Views are looked up once and passed on
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ColorPickerLayoutBinding(final DataBindingComponent bindingComponent,
                                     final View root, final Object[] objects) {
        super(bindingComponent, root, (ColorPickerView) objects[1]);
        // Slot 2 is only cast, so a view of another type there fails construction with
        // ClassCastException.
        final AppCompatTextView caption = (AppCompatTextView) objects[2];
        loadingRoot = (FrameLayout) objects[0];
        // Clears the tag of the slot 0 layout before setRootTag tags the root with this binding.
        loadingRoot.setTag(null);
        setRootTag(root);
        // Called last, so the requested rebind sees loadingRoot and picker already set.
        invalidateAll();
    }
}
