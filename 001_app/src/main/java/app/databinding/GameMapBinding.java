/*
 * Binds a ConstraintLayout-rooted layout. The public constructor collects views into a 19-slot
 * array via mapBindings and the id table. The private constructor then passes fifteen of those
 * slots, among them an OuterStrokeTextView and two ConstraintLayouts, to ProfileBindingBase. Dirty
 * state is one flag, and executeBindings only resets it because the layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.game.map.view.OuterStrokeTextView;

public final class GameMapBinding extends ProfileBindingBase {
    /**
     * Each view id maps to a slot from 1 to 18. Slot 0 is the root, which is why mapBindings is
     * asked for 19 slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * All bits are set at construction. invalidateAll sets it to 1, and hasPendingBindings reports
     * true until executeBindings zeroes it.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(2131364044, 1);
        viewIds.put(2131362911, 2);
        viewIds.put(2131362910, 3);
        viewIds.put(2131362912, 4);
        viewIds.put(2131363968, 5);
        viewIds.put(2131363734, 6);
        viewIds.put(2131362292, 7);
        viewIds.put(2131363901, 8);
        viewIds.put(2131363389, 9);
        viewIds.put(2131362805, 10);
        viewIds.put(2131362198, 11);
        viewIds.put(2131362195, 12);
        viewIds.put(2131362947, 13);
        viewIds.put(2131362935, 14);
        viewIds.put(2131364036, 15);
        viewIds.put(2131362861, 16);
        viewIds.put(2131362683, 17);
        viewIds.put(2131362902, 18);
    }

    public GameMapBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIds));
    }

    // Hands the views found by id to the base binding.
    private GameMapBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (AppCompatTextView) objects[12]
                , (OuterStrokeTextView) objects[11]
                , (View) objects[7]
                , (AppCompatTextView) objects[17]
                , (AppCompatImageView) objects[10]
                , (AppCompatTextView) objects[16]
                , (AppCompatTextView) objects[18]
                , (AppCompatImageView) objects[3]
                , (AppCompatImageView) objects[4]
                , (AppCompatImageView) objects[14]
                , (AppCompatImageView) objects[13]
                , (ConstraintLayout) objects[9]
                , (AppCompatTextView) objects[8]
                , (AppCompatTextView) objects[5]
                , (ConstraintLayout) objects[1]);
        ((ConstraintLayout) objects[0]).setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it from the view;
        // the root ConstraintLayout's tag is cleared just before.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings rather than running it now, so several
        // invalidations before the next frame lead to one pass.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }
}
