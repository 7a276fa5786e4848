/*
 * Creates its binding in the static create method, not in a constructor that maps views. create
 * maps twelve slots and casts several of them. It passes the root, the plain views from slots 2,
 * 5, 3 and 4, the text view from slot 11 and the binding component to the constructor. It then
 * sets the flag to all bits, clears the slot 0 tag, tags the root and invalidates, so the caller
 * receives a binding with a rebind already requested. executeBindings only sets the flag to zero.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class GameStyleGuidanceExploreBinding extends HeaderBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero by default after construction. create assigns it before returning the binding to any
     * caller.
     */
    public long mDirtyFlags;

    // Layout view ids and their slots in the mapped bindings array.
    static {
        sViewsWithIds.put(2131362080, 1);
        sViewsWithIds.put(2131362557, 2);
        sViewsWithIds.put(2131363299, 3);
        sViewsWithIds.put(2131364156, 4);
        sViewsWithIds.put(2131363140, 5);
        sViewsWithIds.put(2131363304, 6);
        sViewsWithIds.put(2131364159, 7);
        sViewsWithIds.put(2131361996, 8);
        sViewsWithIds.put(2131362371, 9);
        sViewsWithIds.put(2131362366, 10);
        sViewsWithIds.put(2131362367, 11);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards its arguments in the given order, with the component last. It maps no views and
     * sets no flag, so create is the path that does both.
     */
    public GameStyleGuidanceExploreBinding(View bar, View bottomDivider, View contrastPattern, View middleDividerView, View titleText, AppCompatTextView usedColorsLabel, Object bindingComponent) {
        super(bar, bottomDivider, contrastPattern, middleDividerView, titleText, usedColorsLabel, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for layout game_style_guidance_explore over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static GameStyleGuidanceExploreBinding create(DataBindingComponent bindingComponent, View view) {
                    // Twelve slots hold index 0 plus the ids for slots 1 to 11. The id map above
                    // decides which view lands in which slot.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 12, null, GameStyleGuidanceExploreBinding.sViewsWithIds);
                    AppCompatImageView image8 = (AppCompatImageView) bindings[8];
                    Guideline guideline1 = (Guideline) bindings[1];
                    AppCompatTextView text10 = (AppCompatTextView) bindings[10];
                    AppCompatTextView text11 = (AppCompatTextView) bindings[11];
                    AppCompatTextView text9 = (AppCompatTextView) bindings[9];
                    View view2 = (View) bindings[2];
                    View view5 = (View) bindings[5];
                    View view3 = (View) bindings[3];
                    AppCompatImageView image6 = (AppCompatImageView) bindings[6];
                    View view4 = (View) bindings[4];
                    AppCompatImageView image7 = (AppCompatImageView) bindings[7];
                    // This argument order must match the constructor's: root, slot 2, slot 5, slot
                    // 3, slot 4, the slot 11 text, then the component.
                    GameStyleGuidanceExploreBinding binding = new GameStyleGuidanceExploreBinding(view, view2, view5, view3, view4, text11, bindingComponent);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
    }
}
