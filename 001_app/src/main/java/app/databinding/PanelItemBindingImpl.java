/*
 * Binds the panel layout through the static create method instead of a mapping constructor. create
 * maps ten slots, passes slots 1, 7 and 4 to the base class as the left, center and right panels,
 * and only casts the other views. The layout has no binding expressions, so the dirty flag is set
 * only by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import mobi.elmerio.selvolix.view.RoundCornerConstrainLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PanelItemBindingImpl extends PanelItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Each number is the view's index in the 10-entry array that create builds; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressLeft, 1);
        sViewsWithIds.put(R.id.leftVerticalGuide, 2);
        sViewsWithIds.put(R.id.cancelProgress, 3);
        sViewsWithIds.put(R.id.progressRight, 4);
        sViewsWithIds.put(R.id.saveProgress, 5);
        sViewsWithIds.put(R.id.confirmProgress, 6);
        sViewsWithIds.put(R.id.progressTop, 7);
        sViewsWithIds.put(R.id.middleAdHorizontalGuide, 8);
        sViewsWithIds.put(R.id.processProgress, 9);
    }

    public long mDirtyFlags;

    /**
     * This constructor does no mapping, tagging or invalidation; create performs those steps after
     * calling it.
     */
    public PanelItemBindingImpl(Object component, View root, ConstraintLayout leftPanel, ConstraintLayout centerPanel,
            ConstraintLayout rightPanel) {
        super(component, root, leftPanel, centerPanel, rightPanel);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so change reports are always declined.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Builds the binding for layout dialog_setting_wallpaper over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static PanelItemBindingImpl create(DataBindingComponent component, View view) {
          // mapBindings walks view and its children once and puts each view with a listed id into
          // its slot.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, PanelItemBindingImpl.sViewsWithIds);
          // These locals are never stored, but their casts still throw ClassCastException if a
          // view's type in the layout differs.
          AppCompatTextView text9 = (AppCompatTextView) bindings[9];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatImageView image8 = (AppCompatImageView) bindings[8];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          ConstraintLayout layout7 = (ConstraintLayout) bindings[7];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          ConstraintLayout layout4 = (ConstraintLayout) bindings[4];
          // Slots 1, 7 and 4 fill leftPanel, centerPanel and rightPanel in that order.
          PanelItemBindingImpl binding = new PanelItemBindingImpl(component, view, layout1, layout7, layout4);
          // Flags start fully set. invalidateAll then narrows them to bit 1 and requests a rebind.
          binding.mDirtyFlags = -1L;
          ((RoundCornerConstrainLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
