/*
 * Concrete binding whose public constructor has the library collect the layout's views into an
 * array once. The private constructor then picks the base class's four views from fixed slots and
 * marks the binding dirty. executeBindings only clears dirtyFlags, so each invalidate and rebind
 * cycle just resets that flag. VIEW_IDS is static and shared by every instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.StretchTextView;

public final class ActionBarLayoutBinding extends ActionBarBinding {

    /**
     * Keys are view ids and values are slot indices in the array that mapBindings returns; slot 0
     * is left for the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings; every access holds the instance lock.
     */
    public long dirtyFlags = -1;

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
        VIEW_IDS.put(2131362365, 1);
        VIEW_IDS.put(2131364159, 2);
        VIEW_IDS.put(2131363143, 3);
        VIEW_IDS.put(2131362370, 4);
        VIEW_IDS.put(2131362367, 5);
        VIEW_IDS.put(2131362366, 6);
        VIEW_IDS.put(2131362371, 7);
        VIEW_IDS.put(2131362361, 8);
    }

    /**
     * Array length 9 matches slot 0 plus the eight VIEW_IDS values 1 to 8.
     */
    public ActionBarLayoutBinding(final DataBindingComponent bindingComponent,
                                  final View root) {
        // Views are looked up once and passed on
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private ActionBarLayoutBinding(final DataBindingComponent bindingComponent,
                                   final View root, final Object[] objects) {
        // Slot 1 becomes background, 3 divider, 2 indicator and 5 label; the base constructor
        // takes them in that order, not in slot order.
        super(root, (View) objects[1], (View) objects[3], (View) objects[2], (AppCompatTextView) objects[5], bindingComponent);
        // Slots 4, 6, 7 and 8 are only cast into locals, so a view of another type in those slots
        // still throws ClassCastException during construction.
        final AppCompatImageView adIcon = (AppCompatImageView) objects[8];
        final AppCompatTextView valueText = (AppCompatTextView) objects[6];
        final AppCompatTextView value = (AppCompatTextView) objects[4];
        final StretchTextView valueText2 = (StretchTextView) objects[7];
        ((ConstraintLayout) objects[0]).setTag(null);
        // setRootTag stores this binding on the root view, after the slot 0 layout's tag has been
        // cleared.
        setRootTag(root);
        // Runs last, after every field is set, so the rebind it requests sees a complete binding.
        invalidateAll();
    }
}
