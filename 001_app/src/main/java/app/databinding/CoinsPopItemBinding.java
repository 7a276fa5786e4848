/*
 * Binds a clothes-color cell by watching five observables, three of them read from the
 * ClothesColorModel, and turning their values into the visibility of five views and the title
 * text. Each change callback only sets a bit in mDirtyFlags and returns true, which lets the
 * library schedule executeBindings. That pass snapshots and clears the bits and updates only the
 * views whose mask the bits hit. Bit layout: 0x1 isEmpty, 0x2 model.isEnabled, 0x4
 * model.colorName, 0x8 model.isSelected, 0x10 isLoading, 0x40 full refresh, which invalidateAll
 * sets and every mask contains.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.avatar.ViewBindingHolder;
import mobi.elmerio.selvolix.view.StretchTextView;
import app.coin.ClothesColorModel;

public final class CoinsPopItemBinding extends PanelBinding {
    /**
     * Maps view ids to array slots 6 and 7 for views that mapBindings finds by id. The other slots
     * are filled from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x40 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;

    static {
        CoinsPopItemBinding.sViewsWithIds.put(2131362678, 6);
        CoinsPopItemBinding.sViewsWithIds.put(2131362998, 7);
    }

    public CoinsPopItemBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // 8 is the size of the slot array, indices 0 to 7. No included layouts are declared, so
        // the includes argument is null.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, CoinsPopItemBinding.sViewsWithIds));
    }

    private CoinsPopItemBinding(final DataBindingComponent dataBindingComponent, final View view, Object[] mapBindings) {
        // Slots 6 and 7 are wrapped in their bindings only when mapBindings found a view there;
        // otherwise the superclass receives null for them.
        super(dataBindingComponent, view, (View)mapBindings[5], (AppCompatImageView)mapBindings[1], (mapBindings[6] != null) ? ViewBindingCoinPanel.bindTextPanel((View)mapBindings[6]) : null, (FrameLayout)mapBindings[3], (mapBindings[7] != null) ? ViewBindingHolder.bind((View)mapBindings[7]) : null, (FrameLayout)mapBindings[4], (StretchTextView)mapBindings[2]);

        // mapBindings locates views through their tags, so the tags are cleared once mapping is
        // done. setRootTag then stores this binding on the root view so it can be looked up from
        // the view.
        this.backdrop.setTag((Object)null);
        this.icon.setTag((Object)null);
        this.frame.setTag((Object)null);
        this.overlayFrame.setTag((Object)null);
        this.mboundView0 = (FrameLayout)mapBindings[0];
        this.mboundView0.setTag((Object)null);
        this.title.setTag((Object)null);
        this.setRootTag(view);
        // Schedules the first pass, so every view gets its value even before any observable
        // changes.
        this.invalidateAll();
    }

    public final boolean onChangeIsEmpty(final int fieldId) {
        // ObservableBoolean reports a change of its value with field id 0. Any other id leaves the
        // flags alone and returns false, so no rebind is scheduled.
        if (fieldId != 0) {
            return false;
        }
        // Writers take the same lock that executeBindings holds while it copies and clears the
        // flags, so a bit set during a pass is kept for the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    public final boolean onChangeModelIsEnabled(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x2 falls inside masks 0x6e and 0x62, so only the icon's visibility is
            // recomputed.
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    public final boolean onChangeModelColorName(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x4 hits mask 0x64, so the title text and its visibility are refreshed.
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    public final boolean onChangeModelIsSelected(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x8 hits mask 0x68, refreshing only the backdrop's visibility.
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Copying and zeroing under the lock means a change that arrives during the view updates
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The observables are read once into locals, so the whole pass works with one set of
        // objects even if the fields are replaced meanwhile.
        final ObservableBoolean isEmpty = this.isEmpty;
        final ClothesColorModel mModel = this.model;
        final ObservableBoolean isLoading = this.isLoading;
        // Each masked group of dirty bits selects which views are refreshed below
        final long emptyDirty = mDirtyFlags & 0x41L;
        int overlayVisibility;
        // Worked case: isEmpty flips to true and onChangeIsEmpty sets 0x1. Since 0x1 & 0x41 is
        // nonzero, the value is read and overlayVisibility becomes 8 (View.GONE). 0x1 misses every
        // other mask, so only overlayFrame changes.
        if (emptyDirty != 0L) {
            boolean value;
            if (isEmpty != null) {
                value = isEmpty.get();
            }
            else {
                // A null observable counts as false, which leaves the overlay visible (0).
                value = false;
            }
            if (emptyDirty != 0L) {
                if (value) {
                    mDirtyFlags |= 0x100L;
                }
                else {
                    mDirtyFlags |= 0x80L;
                }
            }
            if (value) {
                overlayVisibility = 8;
            }
            else {
                overlayVisibility = 0;
            }
        }
        else {
            overlayVisibility = 0;
        }
        int iconVisibility;
        String colorNameText;
        int titleVisibility;
        int backdropVisibility;
        // 0x6e is the union of the model masks 0x62, 0x64 and 0x68. The model is inspected only
        // when one of its properties or a full refresh is pending.
        if ((mDirtyFlags & 0x6eL) != 0L) {
            final long enabledDirty = mDirtyFlags & 0x62L;
            if (enabledDirty != 0L) {
                ObservableBoolean isEnabled;
                if (mModel != null) {
                    isEnabled = mModel.isEnabled;
                }
                else {
                    isEnabled = null;
                }
                // Re-registers local field 1 on the current model's isEnabled, so later flips call
                // onChangeModelIsEnabled. A null model passes null, which drops the old listener.
                this.updateRegistration(1, isEnabled);
                boolean value;
                if (isEnabled != null) {
                    value = isEnabled.get();
                }
                else {
                    value = false;
                }
                if (enabledDirty != 0L) {
                    if (value) {
                        mDirtyFlags |= 65536L;
                    }
                    else {
                        mDirtyFlags |= 32768L;
                    }
                }
                // This mapping is inverted compared with the overlay: the icon is shown (0) only
                // while isEnabled is true. It is gone (8) when the flag is false or the model is
                // null.
                if (!value) {
                    iconVisibility = 8;
                }
                else {
                    iconVisibility = 0;
                }
            }
            else {
                iconVisibility = 0;
            }
            final long colorNameDirty = mDirtyFlags & 0x64L;
            if (colorNameDirty != 0L) {
                ObservableField colorName;
                if (mModel != null) {
                    colorName = mModel.colorName;
                }
                else {
                    colorName = null;
                }
                // Field 2 follows the model's colorName, so a new text arrives through
                // onChangeModelColorName.
                this.updateRegistration(2, colorName);
                if (colorName != null) {
                    colorNameText = (String)colorName.get();
                }
                else {
                    colorNameText = null;
                }
                // TextUtils.isEmpty treats null and a zero-length name alike. A missing model, a
                // null field and an empty name therefore all hide the title (8).
                final boolean empty = TextUtils.isEmpty((CharSequence)colorNameText);
                if (colorNameDirty != 0L) {
                    if (empty) {
                        mDirtyFlags |= 0x1000L;
                    }
                    else {
                        mDirtyFlags |= 0x800L;
                    }
                }
                if (empty) {
                    titleVisibility = 8;
                }
                else {
                    titleVisibility = 0;
                }
            }
            else {
                colorNameText = null;
                titleVisibility = 0;
            }
            final long selectedDirty = mDirtyFlags & 0x68L;
            if (selectedDirty != 0L) {
                ObservableBoolean isSelected;
                if (mModel != null) {
                    isSelected = mModel.isSelected;
                }
                else {
                    isSelected = null;
                }
                // Field 3 tracks isSelected. The backdrop shows (0) only while it is true, so a
                // null model hides it.
                this.updateRegistration(3, isSelected);
                boolean value;
                if (isSelected != null) {
                    value = isSelected.get();
                }
                else {
                    value = false;
                }
                if (selectedDirty != 0L) {
                    if (value) {
                        mDirtyFlags |= 16384L;
                    }
                    else {
                        mDirtyFlags |= 8192L;
                    }
                }
                if (!value) {
                    backdropVisibility = 8;
                }
                else {
                    backdropVisibility = 0;
                }
            }
            else {
                backdropVisibility = 0;
            }
        }
        else {
            colorNameText = null;
            backdropVisibility = 0;
            iconVisibility = 0;
            titleVisibility = 0;
        }
        // 0x50 combines field 4's bit 0x10 with the full-refresh bit. This observable is held on
        // the binding itself rather than on the model.
        final long loadingDirty = mDirtyFlags & 0x50L;
        int frameVisibility;
        if (loadingDirty != 0L) {
            boolean value;
            if (isLoading != null) {
                value = isLoading.get();
            }
            else {
                value = false;
            }
            if (loadingDirty != 0L) {
                if (value) {
                    mDirtyFlags |= 0x400L;
                }
                else {
                    mDirtyFlags |= 0x200L;
                }
            }
            // Loading hides the frame: true gives 8 (View.GONE), while false or a null observable
            // gives 0.
            frameVisibility = value ? 8 : 0;
        }
        else {
            frameVisibility = 0;
        }
        // Each view is touched only when its own mask matches. The default 0 or null assigned on a
        // skipped branch above is therefore never applied to a view.
        if ((mDirtyFlags & 0x68L) != 0x0L) {
            this.backdrop.setVisibility(backdropVisibility);
        }
        if ((mDirtyFlags & 0x62L) != 0x0L) {
            this.icon.setVisibility(iconVisibility);
        }
        if ((mDirtyFlags & 0x50L) != 0x0L) {
            this.frame.setVisibility(frameVisibility);
        }
        if ((mDirtyFlags & 0x41L) != 0x0L) {
            this.overlayFrame.setVisibility(overlayVisibility);
        }
        if ((mDirtyFlags & 0x64L) != 0x0L) {
            // Text and visibility share mask 0x64 because both come from colorName.
            TextViewBindingAdapter.setText(this.title, colorNameText);
            this.title.setVisibility(titleVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 alone is enough: every view mask contains it.
            this.mDirtyFlags = 64L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it at
        // once.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Dispatch by local field id: 0 isEmpty, 1 model.isEnabled, 2 model.colorName, 3
        // model.isSelected, 4 isLoading. Any other id returns false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                final ObservableBoolean observable = (ObservableBoolean)object;
                return this.onChangeIsEmpty(fieldId);
            }
            case 1: {
                final ObservableBoolean observable = (ObservableBoolean)object;
                return this.onChangeModelIsEnabled(fieldId);
            }
            case 2: {
                final ObservableField observable = (ObservableField)object;
                return this.onChangeModelColorName(fieldId);
            }
            case 3: {
                final ObservableBoolean observable = (ObservableBoolean)object;
                return this.onChangeModelIsSelected(fieldId);
            }
            case 4: {
                final ObservableBoolean observable = (ObservableBoolean)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    // Handled inline, following the same field id 0 rule as the helper methods.
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
    }
}
