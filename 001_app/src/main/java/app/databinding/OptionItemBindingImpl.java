/*
 * Binds an option row, setting the visibility of its divider, two icons and container and the text
 * of its label from observables. Two booleans, mIsReady and mIsDownloading, are read from the base
 * class directly. Three more (isEnabled, colorName, isSelected) are read from the
 * ClothesColorModel in includedBinding and re-registered through updateRegistration on each pass,
 * so their later changes arrive in onFieldChange. onFieldChange only sets dirty bits.
 * executeBindings copies and clears the bits, recomputes each value whose mask hits, and then
 * writes only the views those masks cover.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.avatar.PoseEntry;
import app.coin.ClothesColorModel;

public final class OptionItemBindingImpl extends PanelBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the nested entry container is found by id. Slots 1 to 5 are found through the
        // binding tags that mapBindings reads from views with expressions.
        sViewsWithIds.put(R.id.entry_container, 6);
    }

    /**
     * Bits 1, 2, 4, 8 and 16 come from local fields 0 to 4, and bit 64 from invalidateAll. The
     * masks are 65 for the container, 98 for the start icon, 100 for the label, 104 for the
     * divider and 80 for the end icon. The last three masks also include bit 32.
     */
    public long mDirtyFlags;
    public final FrameLayout rootFrame;

    public OptionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private OptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 6 is absent, the base class receives null instead of a PoseEntry binding; the
        // other slots are cast directly.
        super(bindingComponent, root, (View) bindings[5], (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[3], bindings[6] != null ? PoseEntry.bind((View) bindings[6]) : null, (FrameLayout) bindings[4],
                (AppCompatTextView) bindings[2] );
        this.mDirtyFlags = -1L;
        // The binding tags have already served mapBindings, so they are cleared to leave the views
        // without binding markers.
        this.dividerView.setTag(null);
        this.startIcon.setTag(null);
        this.endIcon.setTag(null);
        this.container.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.labelText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask executeBindings tests (65, 98, 100, 104, 80), so a full
            // invalidation rewrites every bound view.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls in executeBindings: 1 is
        // includedBinding.isEnabled, 2 is its colorName and 3 is its isSelected. Each handler sets
        // its bit only for fieldId 0.
        boolean result = true;
        switch (localFieldId) {
            // Field 0 sets bit 1, which mask 65 turns into a container visibility update.
            case 0 :
                ObservableBoolean selectedState = (ObservableBoolean)object;
                return onChangeIsSelected(fieldId);
            // Despite the handler's name, field 1 is isEnabled. Its bit 2 falls under mask 98 and
            // drives the start icon.
            case 1 :
                ObservableBoolean flagState = (ObservableBoolean)object;
                return onChangeIsChecked(fieldId);
            case 2 :
                ObservableField<String> label = (ObservableField<String>)object;
                return onChangeLabel(fieldId);
            // Field 3 is isSelected. Its bit 8 falls under mask 104 and drives the divider.
            case 3 :
                ObservableBoolean flagState1 = (ObservableBoolean)object;
                return onChangeIsEnabled(fieldId);
            // Field 4 sets bit 16, which mask 80 reads for the end icon.
            case 4 :
                ObservableBoolean flagState2 = (ObservableBoolean)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 16L;
                    }
                } else {
                    result = false;
                }
                return result;
        }
        return false;
    }

    public final boolean onChangeIsSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIsChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIsEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock so any set during this pass survive
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Local copies give the whole pass one reference for each field, even if a setter replaces
        // the field meanwhile.
        ObservableBoolean flagState = this.mIsReady;
        ClothesColorModel includedB = this.includedBinding;
        ObservableBoolean flagState1 = this.mIsDownloading;

        boolean flagStateStateGone = false;
        // Example: with only bit 1 set, 1 & 65 is nonzero, so mIsReady is read, and a true value
        // makes the container GONE below. A null mIsReady reads as false.
        if ((dirtyFlags & 65L) != 0L) {
            if (flagState != null) {
                flagStateStateGone = flagState.get();
            }
            if ((dirtyFlags & 65L) != 0L) {
                dirtyFlags |= flagStateStateGone ? 256L : 128L;
            }
            if (flagStateStateGone) {
                flagStateStateGone = true;
            } else {
                flagStateStateGone = false;
            }
        }

        boolean mboundView2Text = false;
        ObservableBoolean flagState3 = null;
        int includedBStartIconIn = 0;
        int includedBLabelEmptyVI = 0;
        int includedBDividerViVI = 0;
        String includedBLabelGet = null;
        // 110 is the union of masks 98, 100 and 104, so the model is consulted only when one of
        // its observables or a full invalidation is pending.
        if ((dirtyFlags & 110L) != 0L) {
            if ((dirtyFlags & 98L) != 0L) {
                flagState3 = includedB != null ? includedB.isEnabled : null;
                // Registering on each pass moves the listener to whatever observable the current
                // model holds. Passing null, for a missing model, unregisters local field 1.
                this.updateRegistration(1, flagState3);

                mboundView2Text = flagState3 != null ? flagState3.get() : false;
                if ((dirtyFlags & 98L) != 0L) {
                    dirtyFlags |= mboundView2Text ? 65536L : 32768L;
                }
                // isEnabled true shows the start icon (0). False or a missing model hides it (8).
                if (mboundView2Text) {
                    includedBStartIconIn = 0;
                } else {
                    includedBStartIconIn = 8;
                }
            }

            ObservableField<String> observableLabel = null;
            if ((dirtyFlags & 100L) != 0L) {
                observableLabel = includedB != null ? includedB.colorName : null;
                // Keeps local field 2 attached to the current model's colorName, or unregisters it
                // when there is none.
                this.updateRegistration(2, observableLabel);

                if ((dirtyFlags & 100L) != 0L) {
                    dirtyFlags |= TextUtils.isEmpty(observableLabel != null ? observableLabel.get() : null)
                            ? 4096L : 2048L;
                }

                // TextUtils.isEmpty treats null and "" alike, so both give 8 (GONE) and any other
                // text gives 0.
                if (TextUtils.isEmpty(observableLabel != null ? observableLabel.get() : null)) {
                    includedBLabelEmptyVI = 8;
                } else {
                    includedBLabelEmptyVI = 0;
                }
            }

            boolean includedBDividerVi = false;
            if ((dirtyFlags & 104L) != 0L) {
                ObservableBoolean flagStateForUse = includedB != null ? includedB.isSelected : null;
                // Keeps local field 3 attached to the current model's isSelected.
                this.updateRegistration(3, flagStateForUse);

                includedBDividerVi = flagStateForUse != null ? flagStateForUse.get() : false;
                if ((dirtyFlags & 104L) != 0L) {
                    dirtyFlags |= includedBDividerVi ? 16384L : 8192L;
                }
                // isSelected true shows the divider. False or a missing model hides it.
                if (includedBDividerVi) {
                    includedBDividerViVI = 0;
                } else {
                    includedBDividerViVI = 8;
                }
            }
            // When only bit 2 or 8 is dirty, observableLabel stays null and this yields null.
            // setText below runs only under mask 100, so that null is never applied.
            includedBLabelGet = observableLabel != null ? (java.lang.String) observableLabel.get() : null;
        }

        boolean flagState1_c = false;
        boolean mboundView5InVISIBLEGONE = false;
        if ((dirtyFlags & 80L) != 0L) {
            if (flagState1 != null) {
                flagState1_c = flagState1.get();
            }
            if ((dirtyFlags & 80L) != 0L) {
                dirtyFlags |= flagState1_c ? 1024L : 512L;
            }
            // mIsDownloading true hides the end icon, and false or null shows it.
            if (flagState1_c) {
                mboundView5InVISIBLEGONE = true;
            } else {
                mboundView5InVISIBLEGONE = false;
            }
        }

        // Each view is written only when its own mask hit, so a change to one observable leaves
        // the other views untouched.
        if ((dirtyFlags & 80L) != 0L) {
            this.endIcon.setVisibility(mboundView5InVISIBLEGONE ? 8 : 0);
        }
        if ((dirtyFlags & 65L) != 0L) {
            this.container.setVisibility(flagStateStateGone ? 8 : 0);
        }
        if ((dirtyFlags & 100L) != 0L) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so an unchanged label is not reset.
            TextViewBindingAdapter.setText(this.labelText, includedBLabelGet);
            this.labelText.setVisibility(includedBLabelEmptyVI);
        }
        if ((dirtyFlags & 104L) != 0L) {
            this.dividerView.setVisibility(includedBDividerViVI);
        }
        if ((dirtyFlags & 98L) != 0L) {
            this.startIcon.setVisibility(includedBStartIconIn);
        }
    }

    /** Inflates this binding's layout (id 2131558829) through the data binding mapper. */
    public static OptionItemBindingImpl inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil, and the return type is inferred from
        // the binding the mapper creates for that layout.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558829, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
