/*
 * Binds the inflated main-screen layout. mapBindings fills a 7-slot array from the root, the
 * include table and the id map. The private constructor hands those slots to RelativeBaseBinding,
 * registers the included poster binding as contained, tags the root and invalidates. One
 * dirtyFlags word is shared under the object's lock: invalidateAll sets it and cascades to poster,
 * executeBindings clears it and then flushes poster, and hasPendingBindings is true if either
 * level is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ads.ViewHolderBinding;

public final class ActivityMainFunctionEntryBinding extends RelativeBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    static {
        // Slot 0 is the root; its include entry puts the layout named function_entry_and_tips in
        // slot 3, which the constructor casts to ScreenMainBaseBinding.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0, new String[] { "function_entry_and_tips" }, new int[] { 3 }, new int[] { 2131558841 });
        // Each id names the slot where mapBindings stores that view; these fill slots 2, 4, 5 and
        // 6.
        viewIds = new SparseIntArray();
        viewIds.put(2131364031, 2);
        viewIds.put(2131362418, 4);
        viewIds.put(2131362420, 5);
        viewIds.put(2131361903, 6);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public ActivityMainFunctionEntryBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, includes, viewIds));
    }

    // Takes the views and included bindings that l() collected from the layout.
    private ActivityMainFunctionEntryBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component,
                view,
                (View) bindings[6],
                (RelativeLayout) bindings[1],
                (FrameLayout) bindings[4],
                (FrameLayout) bindings[5],
                (ScreenMainBaseBinding) bindings[3]);
        // The included part is bound, but its binding is not kept.
        Object includedPart = bindings[2];
        if (includedPart != null) {
            ViewHolderBinding.bind((View) includedPart);
        }
        // Clears the tag that mapBindings used to locate these views.
        container.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        ViewDataBinding binding = poster;
        if (binding != null) {
            setContainedBinding(binding);
        }
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // This layout binds no expressions of its own, so once the flags are cleared the only
            // work left is running poster's bindings.
            dirtyFlags = 0L;
        }
        executeBindingsOn(poster);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (poster.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 marks a full invalidation, kept apart from bit 1, which onFieldChange
                // sets.
                dirtyFlags = 2;
        }
        poster.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) {

        boolean changed = false;

        // Only local field 0 is watched, and only change id 0 marks it dirty: (0, obj, 0) sets bit
        // 1 and returns true, while (0, obj, 5) returns false.
        if (localFieldId != 0) {
            return false;
        }
        if (index == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
                    changed = true;
            }
        }
        return changed;
    }

}
