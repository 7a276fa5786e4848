/*
 * Binds a game map layout. mapBindings fills 13 slots, with slot 1 holding an included layout and
 * slots 2 to 12 the id'd views, and the constructor passes all of these to the base class. The
 * included binding is the only part with runtime behaviour. invalidateAll, hasPendingBindings and
 * executeBindings forward to it, so it rebinds whenever this binding does. Bit 1 is raised when it
 * reports a change as local field 0.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class GameMapBindingImpl extends MainMenuBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 names the root as the include's parent, and the included layout itself lands in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
                new String[] {"layout_game_map_guidance"},
                new int[] {1}, new int[] {R.layout.layout_game_map_guidance});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapBackground, 2);
        sViewsWithIds.put(R.id.bookCover, 3);
        sViewsWithIds.put(R.id.bookCoverLetter, 4);
        sViewsWithIds.put(R.id.bookCoverBase, 5);
        sViewsWithIds.put(R.id.bookCoverFront, 6);
        sViewsWithIds.put(R.id.bookCoverBack, 7);
        sViewsWithIds.put(R.id.bookCoverShadow, 8);
        sViewsWithIds.put(R.id.bookFlat, 9);
        sViewsWithIds.put(R.id.bookDecorateIcon, 10);
        sViewsWithIds.put(R.id.bookCoverLight, 11);
        sViewsWithIds.put(R.id.bookCoverTabsIcon, 12);
    }

    public long mDirtyFlags;

    public GameMapBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private GameMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. Passing a
        // slot in the wrong position assigns a view to the wrong public field or fails a cast.
        super(bindingComponent, root, (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[10],
                (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[11], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[8],
                (ImageGridBinding) bindings[1], (FrameLayout) bindings[5], (ConstraintLayout) bindings[4],
                (ScrollView) bindings[2] );
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding the container of the included one; a null include is skipped.
        ViewDataBinding includedLayout = this.toolbarBinding;
        if (includedLayout != null) {
            setContainedBinding(includedLayout);
        }
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation. No branch in executeBindings tests it, so the pass
            // that follows only forwards to the included binding.
            this.mDirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending rebind in the included binding also counts as pending here.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = true;
        switch (localFieldId) {
            case 0 :
                ImageGridBinding topBind = (ImageGridBinding) object;
                // Local field 0 is the included binding. fieldId 0 sets bit 1 and returns true, so
                // a rebind is requested; any other fieldId returns false.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                    }
                } else {
                    result = false;
                }
                return result;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The included binding is executed on every pass, whatever flags were pending.
        executeBindingsOn(this.toolbarBinding);
    }
}
