/*
 * Binds the label of the subscribe item to the titleText LiveData of the SubsViewModel held in
 * viewModel. executeBindings reads and clears the dirty bits, registers the LiveData as observed
 * field 0 and copies its current value into the label. When that LiveData changes, onFieldChange
 * sets bit 1; invalidateAll sets bit 4. Both bits fall inside the mask 7 that each pass checks.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.ads3.SubsViewModel;

public final class AdapterSubscribeProBinding extends LabelBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362519, 2);
    sViewsWithIds.put(2131362518, 3);
    sViewsWithIds.put(2131363968, 4);
  }

  public AdapterSubscribeProBinding(Object bindingComponent, View root, AppCompatTextView label) {
    super(bindingComponent, root, label);
  }

  @Override
  public final void executeBindings() {
    long _consumedDirtyFlags = 0;
    synchronized (this) {
      _consumedDirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SubsViewModel viewModel = this.viewModel;
        String titleTextGet = null;
        MutableLiveData<String> titleText = null;

        if ((_consumedDirtyFlags & 7) != 0) {

        if (viewModel != null) {
          // read viewModel.titleText
          titleText = viewModel.titleText;
        }
        // Runs even when titleText is null, so the observation follows the current view model;
        // changes to the observed LiveData come back through onFieldChange as local field 0.
        updateLiveDataRegistration(0, titleText);


        if (titleText != null) {
          // read viewModel.titleText.get()
          titleTextGet = titleText.getValue();
        }
    }
    // With no view model or no value, titleTextGet stays null and the label text is set to null.
    if ((_consumedDirtyFlags & 7) != 0) {
      TextViewBindingAdapter.setText(this.label, titleTextGet);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    // Only local field 0, the title LiveData, is observed; a change with fieldId 0 sets bit 1 and
    // returns true so that the binding reruns.
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

    /**
     * Builds the binding for layout adapter_subscribe_pro over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static AdapterSubscribeProBinding create(DataBindingComponent component, View view) {
          // Slot 1 has no entry in the id table, which covers slots 2 to 4, yet create uses slot 1
          // as the label.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, AdapterSubscribeProBinding.sViewsWithIds);
          Guideline guide3 = (Guideline) bindings[3];
          Guideline guide2 = (Guideline) bindings[2];
          AppCompatTextView text1 = (AppCompatTextView) bindings[1];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          AdapterSubscribeProBinding binding = new AdapterSubscribeProBinding(component, view, text1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.label.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
