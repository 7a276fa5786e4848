/*
 * Binds a ConstraintLayout with a guideline, an inner layout and three StretchTextView texts, of
 * which only the last two go to the base class. It observes no data, so invalidateAll only queues
 * a pass, and that pass clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import mobi.elmerio.selvolix.view.StretchTextView;

public final class StretchTextGuidelineBinding extends StretchTextPairBinding {
    
    public StretchTextGuidelineBinding(final DataBindingComponent dataBindingComponent, final View rootView) {
        // Six slots with no includes: 0 is the root, and 1 to 5 are the views keyed in VIEW_IDS.
        this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 6, null,
                StretchTextGuidelineBinding.VIEW_IDS));
    }

    private StretchTextGuidelineBinding(final DataBindingComponent dataBindingComponent, final View rootView, Object[] mapBindings) {
        // Slots 4 and 5 go to the base; slots 1, 2 and 3 are cast here but kept only as locals.
        super(dataBindingComponent, rootView, (StretchTextView) mapBindings[4],
                (StretchTextView) mapBindings[5]);
        final ConstraintLayout contentLayout = (ConstraintLayout) mapBindings[2];
        final Guideline guideline = (Guideline) mapBindings[1];
        final StretchTextView labelText = (StretchTextView) mapBindings[3];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
        this.setRootTag(rootView);
        // invalidateAll replaces the all-ones flags with 1.
        this.invalidateAll();
    }
    
    public long dirtyFlags;
    
    static {
        (VIEW_IDS = new SparseIntArray()).put(2131362567, 1);
        StretchTextGuidelineBinding.VIEW_IDS.put(2131362131, 2);
        StretchTextGuidelineBinding.VIEW_IDS.put(2131363436, 3);
        StretchTextGuidelineBinding.VIEW_IDS.put(2131363441, 4);
        StretchTextGuidelineBinding.VIEW_IDS.put(2131363442, 5);
    }
    
    /**
     * VIEW_IDS is assigned in the static block above, which Java allows for a blank final before
     * its declaration. Static initializers run in text order, so the map is filled before any
     * constructor reads it.
     */
    public static final SparseIntArray VIEW_IDS;
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No field is observed, so this always reports the change as unhandled.
        return false;
    }
}
