/*
 * Drives the coin entry row from three inputs held by CoinEntryBinding4: isLoading, isExpanded and
 * a ClothesColorModel whose isEnabled, isSelected and colorName fields are observed. When an
 * observed value changes, onFieldChange maps its local field id to a dirty bit. executeBindings
 * then snapshots and clears the bits under the lock, recomputes only the values whose bits are
 * set, and applies them to the views. The updateRegistration calls inside executeBindings
 * re-attach listeners to the current model's fields, so observation follows whatever model
 * mViewModel holds at that pass.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.coin.ClothesColorModel;
import mobi.elmerio.selvolix.coinanim.CoinEntryLayout;
import mobi.elmerio.selvolix.view.StretchTextView;

/**
 * Binds a ClothesColorModel and two ObservableBooleans to the visibility of five views and a
 * label.
 */
public final class CoinBinding extends CoinEntryBinding4 {
  // Dirty bits: 0x1 isLoading, 0x2 leftFlag, 0x4 label, 0x8 containerFlag, 0x10 isExpanded, 0x40 full rebind
  public long mDirtyFlags = -1L;

  /**
   * The FrameLayout in slot 0, the root. The parent class does not keep it.
   */
  public final FrameLayout container2;

  public CoinBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots, the root plus five views. With no id table, the slots are filled only from the
    // views' binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  private CoinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 becomes container, 1 leftIcon, 3 rightIcon, 4 coinLayout and 2 labelText.
    super(bindingComponent, root, (View) bindings[5], (AppCompatImageView) bindings[1],
        (AppCompatImageView) bindings[3], (CoinEntryLayout) bindings[4], (StretchTextView) bindings[2]);

    // Clears the binding marker on each view once the view has been mapped.
    this.container.setTag(null);
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.coinLayout.setTag(null);
    this.container2 = (FrameLayout) bindings[0];
    this.container2.setTag(null);
    this.labelText.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so the first pass writes all five views.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Every mask tested in executeBindings includes 0x40, so this one bit refreshes every
        // view.
        mDirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: slots 0 and 4 come from the parent's
    // setters, and slots 1 to 3 come from executeBindings.
    switch (localFieldId) {
        case 0 : {
            ObservableBoolean isLoading = (ObservableBoolean) object;
            return onChangeIsLoading(fieldId);
        }
        case 1 : {
            ObservableBoolean viewModelLeftFlag = (ObservableBoolean) object;
            return onChangeViewModelLeftFlag(fieldId);
        }
        case 2 : {
            ObservableField viewModelLabel = (ObservableField) object;
            return onChangeViewModelLabel(fieldId);
        }
        case 3 : {
            ObservableBoolean viewModelContainerFlag = (ObservableBoolean) object;
            return onChangeViewModelContainerFlag(fieldId);
        }
        case 4 : {
            ObservableBoolean isExpanded = (ObservableBoolean) object;
            // A set() on an observable notifies with fieldId 0. Any other id is ignored and
            // returns false, meaning no rebind is needed.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
        }
    }
    return false;
  }

  /**
   * Returns true only for fieldId 0, which tells the runtime to schedule a rebind. The bit it sets
   * makes the next pass refresh coinLayout.
   */
  public final boolean onChangeIsLoading(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
        }
    }
    return false;
  }

  /**
   * Sets 0x2 so the next pass re-reads isEnabled and updates leftIcon only.
   */
  public final boolean onChangeViewModelLeftFlag(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
        }
    }
    return false;
  }

  /**
   * Sets 0x8 so that only the container's visibility is recomputed.
   */
  public final boolean onChangeViewModelContainerFlag(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
        }
    }
    return false;
  }

  /**
   * Sets 0x4 so the label text and the label's visibility are recomputed together.
   */
  public final boolean onChangeViewModelLabel(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // The snapshot and the clear happen under one lock. A change that arrives during the pass
        // therefore sets fresh bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    ObservableBoolean isLoading = mIsLoading;
    ClothesColorModel viewModel = mViewModel;
    ObservableBoolean isExpanded = mIsExpanded;
    // 0x41 means isLoading changed or a full rebind is due. A null isLoading counts as false, so
    // coinLayout stays VISIBLE. Example: isLoading true gives GONE.
    long isLoadingChanged = dirtyFlags & 0x41L;
    int isLoadingViewGONEViewVISIBLE;
    if (isLoadingChanged != 0L) {
        boolean isLoadingGet;
        if (isLoading != null) {
            isLoadingGet = isLoading.get();
        } else {
            isLoadingGet = false;
        }
        if (isLoadingChanged != 0L) {
            dirtyFlags |= isLoadingGet ? 256L : 128L;
        }
        isLoadingViewGONEViewVISIBLE = isLoadingGet ? View.GONE : View.VISIBLE;
    } else {
        isLoadingViewGONEViewVISIBLE = 0;
    }
    int viewModelLeftFlagViewVISIBLEViewGONE;
    String viewModelLabelGet;
    int viewModelLabelEmptyGONEViewVISIBLE;
    int viewModelContainerFlagViewVISIBLEViewGONE;
    // The model's fields are read only if one of the model bits 0x2, 0x4 or 0x8, or the
    // full-rebind bit, is set. A null model makes every derived flag false and the label null.
    if ((0x6eL & dirtyFlags) != 0L) {
        long leftFlagChanged = dirtyFlags & 0x62L;
        if (leftFlagChanged != 0L) {
            ObservableBoolean viewModelLeftFlag;
            if (viewModel != null) {
                viewModelLeftFlag = viewModel.isEnabled;
            } else {
                viewModelLeftFlag = null;
            }
            // Registering in slot 1 moves the listener to this model's isEnabled. With a null
            // field the slot is left unregistered.
            updateRegistration(1, viewModelLeftFlag);
            boolean viewModelLeftFlagGet;
            if (viewModelLeftFlag != null) {
                viewModelLeftFlagGet = viewModelLeftFlag.get();
            } else {
                viewModelLeftFlagGet = false;
            }
            if (leftFlagChanged != 0L) {
                dirtyFlags |= viewModelLeftFlagGet ? 65536L : 32768L;
            }
            viewModelLeftFlagViewVISIBLEViewGONE = viewModelLeftFlagGet ? View.VISIBLE : View.GONE;
        } else {
            viewModelLeftFlagViewVISIBLEViewGONE = 0;
        }
        long labelChanged = dirtyFlags & 0x64L;
        if (labelChanged != 0L) {
            ObservableField viewModelLabel;
            if (viewModel != null) {
                viewModelLabel = viewModel.colorName;
            } else {
                viewModelLabel = null;
            }
            updateRegistration(2, viewModelLabel);
            if (viewModelLabel != null) {
                viewModelLabelGet = (String) viewModelLabel.get();
            } else {
                viewModelLabelGet = null;
            }
            // TextUtils.isEmpty treats null and "" alike, so a missing model or name hides
            // labelText. Example: "Red" gives VISIBLE and is shown as the text.
            boolean viewModelLabelEmpty = TextUtils.isEmpty(viewModelLabelGet);
            if (labelChanged != 0L) {
                dirtyFlags |= viewModelLabelEmpty ? 4096L : 2048L;
            }
            viewModelLabelEmptyGONEViewVISIBLE = viewModelLabelEmpty ? View.GONE : View.VISIBLE;
        } else {
            // These defaults are never written to the views. The label is only written when a 0x64
            // bit is set, which is the same condition that computes the real values.
            viewModelLabelGet = null;
            viewModelLabelEmptyGONEViewVISIBLE = 0;
        }
        long containerFlagChanged = dirtyFlags & 0x68L;
        if (containerFlagChanged != 0L) {
            ObservableBoolean viewModelContainerFlag;
            if (viewModel != null) {
                viewModelContainerFlag = viewModel.isSelected;
            } else {
                viewModelContainerFlag = null;
            }
            updateRegistration(3, viewModelContainerFlag);
            boolean viewModelContainerFlagGet;
            if (viewModelContainerFlag != null) {
                viewModelContainerFlagGet = viewModelContainerFlag.get();
            } else {
                viewModelContainerFlagGet = false;
            }
            if (containerFlagChanged != 0L) {
                dirtyFlags |= viewModelContainerFlagGet ? 16384L : 8192L;
            }
            viewModelContainerFlagViewVISIBLEViewGONE = viewModelContainerFlagGet ? View.VISIBLE : View.GONE;
        } else {
            viewModelContainerFlagViewVISIBLEViewGONE = 0;
        }
    } else {
        viewModelLabelGet = null;
        viewModelContainerFlagViewVISIBLEViewGONE = 0;
        viewModelLeftFlagViewVISIBLEViewGONE = 0;
        viewModelLabelEmptyGONEViewVISIBLE = 0;
    }
    // 0x50 means isExpanded changed or a full rebind is due. As with isLoading, a true value hides
    // its view, here rightIcon, and null leaves it shown.
    long isExpandedChanged = dirtyFlags & 0x50L;
    int isExpandedViewGONEViewVISIBLE;
    if (isExpandedChanged != 0L) {
        boolean isExpandedGet;
        if (isExpanded != null) {
            isExpandedGet = isExpanded.get();
        } else {
            isExpandedGet = false;
        }
        if (isExpandedChanged != 0L) {
            dirtyFlags |= isExpandedGet ? 1024L : 512L;
        }
        isExpandedViewGONEViewVISIBLE = isExpandedGet ? View.GONE : View.VISIBLE;
    } else {
        isExpandedViewGONEViewVISIBLE = 0;
    }

    // Each view is written only when its own bits are set, so an isLoading change leaves the label
    // and the icons untouched.
    if ((0x68L & dirtyFlags) != 0L) {
        this.container.setVisibility(viewModelContainerFlagViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x62L) != 0L) {
        this.leftIcon.setVisibility(viewModelLeftFlagViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x50L) != 0L) {
        this.rightIcon.setVisibility(isExpandedViewGONEViewVISIBLE);
    }
    if ((0x41L & dirtyFlags) != 0L) {
        this.coinLayout.setVisibility(isLoadingViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x64L) != 0L) {
        TextViewBindingAdapter.setText(this.labelText, viewModelLabelGet);
        this.labelText.setVisibility(viewModelLabelEmptyGONEViewVISIBLE);
    }
  }
}
