/*
 * Binds a progress panel layout that has no binding expressions. mapBindings fills 13 slots, ten
 * of which go to the base class while slots 2 and 5 are only cast. invalidateAll marks bit 1, and
 * executeBindings clears it without any view writes.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import mobi.elmerio.selvolix.view.CustomProgressView;
import mobi.elmerio.selvolix.view.StretchTextView;

public final class ProgressPanelBindingImpl extends FragmentClaimCoinBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Each number indexes the array built by mapBindings; slot 0 is the root constraint
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainHorizontalGuide, 1);
        sViewsWithIds.put(R.id.mainPreview, 2);
        sViewsWithIds.put(R.id.mainPreviewIcon, 3);
        sViewsWithIds.put(R.id.mainPreviewText, 4);
        sViewsWithIds.put(R.id.mainPreviewStart, 5);
        sViewsWithIds.put(R.id.middleTimeStart, 6);
        sViewsWithIds.put(R.id.middleTimeEdit, 7);
        sViewsWithIds.put(R.id.middleTimeStop, 8);
        sViewsWithIds.put(R.id.outroEdit, 9);
        sViewsWithIds.put(R.id.stepSeekBar, 10);
        sViewsWithIds.put(R.id.introEdit, 11);
        sViewsWithIds.put(R.id.settingViews, 12);
    }

    public long mDirtyFlags;

    public ProgressPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ProgressPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's parameter order differs from slot order: slot 12 goes first and
        // slot 1 third, for example. Each argument must stay matched to its parameter's type.
        super(bindingComponent, root, (FrameLayout) bindings[12],
                (AppCompatTextView) bindings[4], (Guideline) bindings[1], (AppCompatImageView) bindings[3],
                (CustomProgressView) bindings[10], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[11], (StretchTextView) bindings[9],
                (ConstraintLayout) bindings[7], (AppCompatTextView) bindings[6] );
        AppCompatImageView mainPreview = (AppCompatImageView) bindings[2];
        AppCompatTextView mainPreviewStart = (AppCompatTextView) bindings[5];
        // -1 marks everything dirty until invalidateAll sets the flags to bit 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
            // Zero means nothing is pending; any other value, including the bit set by
            // invalidateAll, means pending.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change report is declined.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flags; no view is written.
            this.mDirtyFlags = 0L;
        }
    }
}
