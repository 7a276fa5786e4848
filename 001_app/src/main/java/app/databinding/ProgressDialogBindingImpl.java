/*
 * Fills FragmentCoinLoopRewardBinding's nine views from an inflated tree. The public constructor
 * maps the tree into a 12-slot array using the id table. The private constructor casts chosen
 * slots into the base constructor, clears the root's tag, registers on the root and invalidates.
 * The dirty flag only records that a pass is pending; executeBindings clears it and updates no
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ProgressDialogBindingImpl extends FragmentCoinLoopRewardBinding  {

    // view id -> binding index
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // These ids fill slots 1 to 11; slot 0 is the root ConstraintLayout.
        VIEWS_WITH_IDS.put(2131362567, 1);
        VIEWS_WITH_IDS.put(2131362162, 2);
        VIEWS_WITH_IDS.put(2131362653, 3);
        VIEWS_WITH_IDS.put(2131362164, 4);
        VIEWS_WITH_IDS.put(2131362163, 5);
        VIEWS_WITH_IDS.put(2131364059, 6);
        VIEWS_WITH_IDS.put(2131362971, 7);
        VIEWS_WITH_IDS.put(2131363988, 8);
        VIEWS_WITH_IDS.put(2131362779, 9);
        VIEWS_WITH_IDS.put(2131363876, 10);
        VIEWS_WITH_IDS.put(2131361916, 11);
    }

    /**
     * Set to all bits after the base constructor returns, then narrowed to 0x1 by invalidateAll in
     * the private constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public ProgressDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEWS_WITH_IDS));
    }
    private ProgressDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base by position: container from slot 11, messageText from 4, guideline
        // from 1, icon from 3 and progressView from 9. closeButton comes from slot 7, titleText
        // from 10, countText from 8 and rootLayout from 6.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (mobi.elmerio.selvolix.view.CustomProgressView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (mobi.elmerio.selvolix.view.StretchTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }
}
