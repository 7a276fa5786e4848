/*
 * Binds a card layout whose root is a FrameLayout. The public constructor has
 * ViewDataBinding.mapBindings collect the views into a 22-slot array using the id table below. The
 * private constructor then hands chosen slots to RoundImageBindingBase. A single dirty bit drives
 * rebinding, and since there are no variables or observed fields, executeBindings only clears it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public final class AvatarCardBinding extends RoundImageBindingBase {
    /**
     * Maps each view id in the layout to its slot in the array from mapBindings. Slot 0 is the
     * root, so these 21 entries plus the root give the 22 slots asked for.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so the binding counts as pending from creation. The
     * constructor's invalidateAll then narrows it to 1 until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout rootFrame;

    static {
        viewIds.put(2131363048, 1);
        viewIds.put(2131362842, 2);
        viewIds.put(2131363339, 3);
        viewIds.put(2131363713, 4);
        viewIds.put(2131363480, 5);
        viewIds.put(2131363879, 6);
        viewIds.put(2131363880, 7);
        viewIds.put(2131363817, 8);
        viewIds.put(2131362653, 9);
        viewIds.put(2131364033, 10);
        viewIds.put(2131363047, 11);
        viewIds.put(2131363968, 12);
        viewIds.put(2131363885, 13);
        viewIds.put(2131362838, 14);
        viewIds.put(2131363886, 15);
        viewIds.put(2131362680, 16);
        viewIds.put(2131362681, 17);
        viewIds.put(2131363017, 18);
        viewIds.put(2131362709, 19);
        viewIds.put(2131362708, 20);
        viewIds.put(2131363774, 21);
    }

    public AvatarCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIds));
    }

    // Hands the views found by id to the base binding.
    private AvatarCardBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The casts check each slot's class, so a view of another type at that id throws
        // ClassCastException here.
        super(bindingComponent, root, (AppCompatImageView) objects[9]
                , (RoundCornerImageView) objects[2]
                , (ConstraintLayout) objects[18]
                , (AppCompatTextView) objects[4]
                , (AppCompatTextView) objects[8]
                , (AppCompatTextView) objects[6]
                , (AppCompatTextView) objects[7]
                , (AppCompatTextView) objects[13]
                , (AppCompatTextView) objects[15]
                , (AppCompatTextView) objects[12]
                , (View) objects[10]);
        rootFrame = (FrameLayout) objects[0];
        // Clears the root's tag after mapping. setRootTag then tags the root with this binding so
        // the binding can be found from the view.
        rootFrame.setTag(null);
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
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }

    /** Inflates layout fragment_pro_clothes_vertical, the layout this binding is generated for. */
    public static AvatarCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pro_clothes_vertical, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
