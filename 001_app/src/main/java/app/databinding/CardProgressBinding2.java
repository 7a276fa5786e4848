/*
 * Binds one card layout to its views without any data variables. The public constructor looks up
 * the layout's views once. The private constructor hands them to the base class and fills the
 * remaining view fields. The dirty-flag methods only track whether a rebind is pending.
 * Construction starts with every dirty bit set, then invalidateAll narrows the mask to a single
 * bit and schedules a rebind, and executeBindings clears it again. No observable fields are
 * watched, so only invalidateAll marks this binding dirty again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.R;
import mobi.elmerio.selvolix.view.CustomProgressView;

public final class CardProgressBinding2 extends ProgressCardBinding3 {

    /**
     * Maps each view id in the layout to its slot in the array that mapBindings returns; slot 0
     * holds the root, so these 11 ids need an array of 12 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 1);
        sViewsWithIds.put(R.id.view_panel, 2);
        sViewsWithIds.put(R.id.view_nav, 3);
        sViewsWithIds.put(R.id.view_dot, 4);
        sViewsWithIds.put(R.id.view_cover, 5);
        sViewsWithIds.put(R.id.view_progress, 6);
        sViewsWithIds.put(R.id.view_shadow, 7);
        sViewsWithIds.put(R.id.view_add, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.layout_join, 10);
        sViewsWithIds.put(R.id.avatar_view, 11);
    }

    public long mDirtyFlags;
    @NonNull
    public final FrameLayout rootLayout;

    public CardProgressBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Walks the view tree once and returns the views by slot, which the private constructor
        // then casts; for example, R.id.view_progress lands in slot 6 and is passed on as the
        // CustomProgressView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
    }

    private CardProgressBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[8], (CustomProgressView) bindings[6],
                (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2],
                (CardView) bindings[5], (AppCompatTextView) bindings[7]);
        // All bits are set here so the binding counts as pending until invalidateAll below narrows
        // the mask to 0x1.
        this.mDirtyFlags = -1;
        this.rootLayout = (FrameLayout) bindings[0];
        this.ivClose = (AppCompatImageView) bindings[9];
        this.layoutJoin = (View) bindings[10];
        this.avatarView = (AppCompatImageView) bindings[11];
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object data, int variableId) {
        return false;
    }
}
