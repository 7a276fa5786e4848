/*
 * Binds a ConstraintLayout frame that includes one caption layout and contains a rounded-corner
 * image and an icon image. Only the included CaptionBinding goes to the base class, which this
 * class later reads back through content. The two image views are mapped but kept only as locals.
 * Every binding method forwards to that content binding after updating dirtyFlags, and a change
 * from it sets bit 0x1 so the next pass re-runs it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public final class CornerImageBinding extends FrameItemBinding {
    
    public CornerImageBinding(final DataBindingComponent dataBindingComponent, final View rootView) {
        // Four slots: 0 is the root, 1 is the included caption from INCLUDES, and 2 and 3 are the
        // image views listed in VIEW_IDS.
        this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 4, CornerImageBinding.INCLUDES,
                CornerImageBinding.VIEW_IDS));
    }

    private CornerImageBinding(final DataBindingComponent dataBindingComponent, final View rootView, Object[] mapBindings) {
        super(dataBindingComponent, rootView, (CaptionBinding) mapBindings[1]);
        final CaptionBinding captionBinding = (CaptionBinding) mapBindings[1];
        final RoundCornerImageView cornerImage = (RoundCornerImageView) mapBindings[2];
        final AppCompatImageView iconImage = (AppCompatImageView) mapBindings[3];
        this.dirtyFlags = -1L;
        // content is cast to CaptionBinding here and in every method below. Registering it as
        // contained routes its changes to onFieldChange as local field 0.
        final CaptionBinding contentBinding = (CaptionBinding) this.content;
        if (contentBinding != null) {
            setContainedBinding(contentBinding);
        }
        ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
        this.setRootTag(rootView);
        // invalidateAll replaces the all-ones flags with 2 and also invalidates the content
        // binding before queuing a pass.
        this.invalidateAll();
    }
    
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    
    static {
        (INCLUDES = new IncludedLayouts(4)).setIncludes(0, new String[] { "adapter_item_id" }, new int[] { 1 }, new int[] { 2131558533 });
        VIEW_IDS = new SparseIntArray();
        CornerImageBinding.VIEW_IDS.put(2131362604, 2);
        CornerImageBinding.VIEW_IDS.put(2131363476, 3);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // After clearing its own flags, the only work left is the content binding's pass.
        executeBindingsOn(((CaptionBinding) this.content));
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending bindings in the content binding count here too, since executeBindings runs them.
        if (((CaptionBinding) this.content).hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        ((CaptionBinding) this.content).invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                final CaptionBinding changedBinding = (CaptionBinding) object;
                // A change with field id 0 sets bit 0x1 and returns true; any other field id is
                // left unhandled.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }
}
