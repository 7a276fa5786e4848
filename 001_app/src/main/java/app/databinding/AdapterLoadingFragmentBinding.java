/*
 * Binds a screen built around a RecyclerView, a loading view, two included layouts and a ViewStub,
 * none of which take layout variables. The static create method maps the inflated tree into twelve
 * slots, wraps the included roots and the stub, and calls the constructor. From then on
 * mDirtyFlags is the only state: invalidateAll sets it and executeBindings clears it.
 * executeBindings also pushes pending work into whatever binding the stub has inflated.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.ViewStub;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ViewHolderBinding;
import app.avatar.PoseEntry;
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView;

public final class AdapterLoadingFragmentBinding extends RecyclerScreenBinding {
    /**
     * Id-to-slot table for mapBindings, in which eleven ids fill slots 2 through 11. Slot 0 is the
     * root, and slot 1 is not keyed by an id in this table.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362998, 2);
        sViewsWithIds.put(2131364031, 3);
        sViewsWithIds.put(2131362631, 4);
        sViewsWithIds.put(2131363968, 5);
        sViewsWithIds.put(2131362292, 6);
        sViewsWithIds.put(2131362015, 7);
        sViewsWithIds.put(2131361911, 8);
        sViewsWithIds.put(2131364097, 9);
        sViewsWithIds.put(2131363369, 10);
        sViewsWithIds.put(2131363959, 11);
    }

    public AdapterLoadingFragmentBinding(Object obj, View view, AdapterLoadingView adapterLoadingView, RecyclerView recyclerView, View view2, AppCompatImageView appCompatImageView, PoseEntry poseEntry, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, ViewHolderBinding viewHolderBinding, ViewStubProxy viewStubProxy) {
        super(obj, view, adapterLoadingView, recyclerView, view2, appCompatImageView, poseEntry, constraintLayout, constraintLayout2, textView, viewHolderBinding, viewStubProxy);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // getBinding stays null until the stub has been inflated with a data-bound layout, so
        // before that only the flag is cleared.
        ViewDataBinding viewDataBinding = this.emptyStub.getBinding();
        if (viewDataBinding != null) {
            executeBindingsOn(viewDataBinding);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Builds the binding for layout activity_select_selvolix over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static AdapterLoadingFragmentBinding create(DataBindingComponent component, View view) {
          // Twelve slots, 0 to 11, match the highest index in sViewsWithIds plus one.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, AdapterLoadingFragmentBinding.sViewsWithIds);
          // The included layouts at slots 2 and 3 are wrapped by their own bind methods only when
          // the slot is non-null; otherwise the field receives null. The stub at slot 9 is wrapped
          // in a ViewStubProxy so it can be inflated later.
          AdapterLoadingFragmentBinding _binding = new AdapterLoadingFragmentBinding(component, view, 
              (mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView) bindings[8]
              , (androidx.recyclerview.widget.RecyclerView) bindings[7]
              , (android.view.View) bindings[6]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
              , (PoseEntry) (bindings[2] != null?PoseEntry.bind((android.view.View) bindings[2]) : null)
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
              , (android.widget.TextView) bindings[11]
              , (ViewHolderBinding) (bindings[3] != null?ViewHolderBinding.bind((android.view.View) bindings[3]) : null)
              , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
              );
          // All bits are set until invalidateAll at the end resets the flags to 1.
          _binding.mDirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          // Clears the plain tag on the root, which mapBindings used to identify the layout.
          // setRootTag below then stores this binding on the root so DataBindingUtil.getBinding
          // can find it.
          view.setTag(null);
          // Registers this binding as the stub's container, which is what later makes
          // emptyStub.getBinding in executeBindings return a binding.
          _binding.emptyStub.setContainingBinding(_binding);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
