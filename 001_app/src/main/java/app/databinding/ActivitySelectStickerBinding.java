/*
 * Binds the sticker picker screen through a static create factory instead of a View constructor.
 * create runs mapBindings over eight slots and passes slots 5, 3, 6, 1 and 7 to TabsBinding. Slot
 * 1 is wrapped in a ViewHolderBinding only when present. It then finishes setup on the new
 * instance. With no variables bound, dirtyFlags is 1 after invalidateAll and 0 after
 * executeBindings, and onFieldChange never reports a change.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.tabs.TabLayout;

import app.ads.ViewHolderBinding;
import mobi.elmerio.selvolix.view.ATViewPager;

public final class ActivitySelectStickerBinding extends TabsBinding {
    // Maps view ids to their index in the bound views array
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * create sets this to -1, and its invalidateAll call then sets it to 1.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public ActivitySelectStickerBinding(Object bindingComponent, View view, View view2, AppCompatImageView appCompatImageView, TabLayout tabLayout, ViewHolderBinding viewHolderBinding, ATViewPager aTViewPager) {
        // Only forwards to TabsBinding; flags, tags and the first invalidation are done by create,
        // so an instance built directly skips them.
        super(bindingComponent, view, view2, appCompatImageView, tabLayout, viewHolderBinding, aTViewPager);
    }

    static {
        // Slots 2 and 4 are filled here but create passes neither to the constructor.
        viewIdToIndex.put(2131364031, 1);
        viewIdToIndex.put(2131363656, 2);
        viewIdToIndex.put(2131362631, 3);
        viewIdToIndex.put(2131363968, 4);
        viewIdToIndex.put(2131362292, 5);
        viewIdToIndex.put(2131363575, 6);
        viewIdToIndex.put(2131364084, 7);
    }

    /**
     * Builds the binding for layout activity_select_sticker over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ActivitySelectStickerBinding create(DataBindingComponent component, View view) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, ActivitySelectStickerBinding.viewIdToIndex);
          ActivitySelectStickerBinding _binding = new ActivitySelectStickerBinding(component, view, 
              (android.view.View) bindings[5]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
              , (com.google.android.material.tabs.TabLayout) bindings[6]
              , (ViewHolderBinding) (bindings[1] != null?ViewHolderBinding.bind((android.view.View) bindings[1]) : null)
              , (mobi.elmerio.selvolix.view.ATViewPager) bindings[7]
              );
          // Every bit is set first; invalidateAll below brings it to 1.
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          // The root's tag was cleared just above, so this stores the binding on it in its place.
          _binding.setRootTag(view);
          // Asks for the first rebind; hasPendingBindings stays true until executeBindings runs.
          _binding.invalidateAll();
          return _binding;
    }
}
