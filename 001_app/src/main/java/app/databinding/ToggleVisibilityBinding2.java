/*
 * Binds a FrameLayout holding a ConstraintLayout whose visibility follows toggleState: true hides
 * it, and false or null shows it. The included layout is checked for three required child views
 * and wrapped in a BindingHolder before the base constructor runs. executeBindings applies
 * visibility only when bit 0x2 or 0x4 is set. Bit 0x2 comes from local field 1 and 0x4 from
 * invalidateAll, while local field 0 sets bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.BindingHolder;

public final class ToggleVisibilityBinding2 extends ToggleBindingBase {
    
    public ToggleVisibilityBinding2(final DataBindingComponent dataBindingComponent, final View rootView) {
        // Three slots: 0 is the FrameLayout root, 1 the ConstraintLayout, and 2 the included
        // layout keyed in VIEW_IDS.
        this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 3, null,
                ToggleVisibilityBinding2.VIEW_IDS));
    }

    private ToggleVisibilityBinding2(final DataBindingComponent dataBindingComponent, final View rootView, final Object[] mapBindings) {
        // bindIncluded is a static helper because it must run inside the super call, before any
        // instance field exists.
        super(dataBindingComponent, rootView, bindIncluded(mapBindings));
        this.dirtyFlags = -1L;
        this.frame = (FrameLayout) mapBindings[0];
        this.frame.setTag((Object) null);
        (this.layout = (ConstraintLayout) mapBindings[1]).setTag((Object) null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    /**
     * Returns null when slot 2 is empty; otherwise it returns a BindingHolder over the included
     * LinearLayout or throws.
     */
    private static BindingHolder bindIncluded(final Object[] mapBindings) {
        BindingHolder includedBinding = null;
        if (mapBindings[2] != null) {
            final View includedView = (View) mapBindings[2];
            // The included layout must contain all of its required child views
            int missingId = 2131362675;
            if ((AppCompatImageView) ViewBindings.findChildViewById(includedView, 2131362675) != null) {
                missingId = 2131362676;
                if ((AppCompatImageView) ViewBindings.findChildViewById(includedView, 2131362676) != null) {
                    missingId = 2131363725;
                    if ((AppCompatTextView) ViewBindings.findChildViewById(includedView, 2131363725) != null) {
                        // Reached only when all three children exist; the included root is cast to
                        // LinearLayout and wrapped together with 18.
                        includedBinding = new BindingHolder((LinearLayout) includedView, 18);
                    }
                }
            }
            if (includedBinding == null) {
                // getResourceName turns the missing id into its resource name for the message.
                final String resourceName = includedView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        return includedBinding;
    }
    
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    public final FrameLayout frame;
    public final ConstraintLayout layout;
    
    static {
        (VIEW_IDS = new SparseIntArray()).put(2131362998, 2);
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets changes made during the pass queue a new
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ObservableBoolean toggleState = this.toggleState;
        // Visibility starts at 0, which is View.VISIBLE, so only a true toggleState changes it.
        int visibility = 0;
        // Mask 0x6 covers bit 0x2 from local field 1 and bit 0x4 from invalidateAll; bit 0x1 alone
        // does not trigger an update.
        final long toggleDirty = dirtyFlags & 0x6L;
        if (toggleDirty != 0L) {
            boolean hidden;
            if (toggleState != null) {
                // Example: a toggleState set to true gives hidden = true and sets the layout to
                // GONE; a null toggleState counts as false.
                hidden = toggleState.get();
            }
            else {
                hidden = false;
            }
            if (toggleDirty != 0L) {
                // These branch bits go only into the local copy and are not checked later.
                dirtyFlags |= (hidden ? 16L : 8L);
            }
            if (hidden) {
                visibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.layout.setVisibility(visibility);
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
            // Bit 0x4 falls inside the 0x6 mask, so the next pass re-applies visibility.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Both handled local fields hold an ObservableBoolean; only field id 0 marks a bit.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                final ObservableBoolean changedState = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 0: {
                final ObservableBoolean changedState = (ObservableBoolean) object;
                return this.onToggleChanged(fieldId);
            }
        }
    }
    
    /**
     * Sets bit 0x1 for field id 0 inside the lock and returns true.
     */
    public final boolean onToggleChanged(final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }

    /** Inflates this binding's layout (id 2131558837) through the data binding mapper. */
    public static ToggleVisibilityBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; when attachToRoot is true, the inflated view is
        // added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558837, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
