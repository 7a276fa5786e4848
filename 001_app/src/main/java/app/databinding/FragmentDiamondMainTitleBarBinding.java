/*
 * Binds a title bar to observable state: a top-level isSelected flag, an isExpanded flag and a
 * ClothesColorModel whose isEnabled, colorName and isSelected fields drive the left icon, the
 * title and the divider, with a diamond entry layout included inside the container. Change
 * callbacks only set bits in pendingFlags under the object lock. executeBindings takes and clears
 * those bits in one step, recomputes only the values whose mask overlaps them, then writes them to
 * the views. Bit 128 means a full rebind, and the included binding is invalidated and executed
 * together with this one.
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
import mobi.elmerio.selvolix.view.StretchTextView;

public final class FragmentDiamondMainTitleBarBinding extends CoinEntryBaseBinding {
    /**
     * Mapping layout for seven bound slots: the view in slot 4 holds one included layout, and that
     * layout's binding is placed in slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Dirty bits are 1 isSelected, 2 model isEnabled, 4 model colorName, 8 model isSelected, 16
     * included entry, 32 isExpanded and 128 full rebind, and bit 64 also appears in every
     * view-model mask. They are read and written only inside synchronized(this).
     */
    public long pendingFlags;
    public final FrameLayout rootFrame;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(4, new String[]{"fragment_coin_entry_diamond"}, new int[]{6}, new int[]{2131558704});
    }

    /**
     * Maps the inflated tree once into a seven-slot array, so the private constructor can pick
     * views out of it by index inside its super call.
     */
    public FragmentDiamondMainTitleBarBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, INCLUDES, null));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentDiamondMainTitleBarBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // The slot indexes follow the include table: slot 6 is the included binding and slot 4 is
        // the container that holds it.
        super(dataBindingComponent, view, (View) boundViews[5], (AppCompatImageView) boundViews[1], (AppCompatImageView) boundViews[3], (TextPairBinding) boundViews[6], (FrameLayout) boundViews[4], (StretchTextView) boundViews[2]);
        // All bits stay set until invalidateAll at the end of the constructor narrows the state to
        // 128.
        this.pendingFlags = -1L;
        // Clears the tags that mapBindings read, once each view is held as a field.
        this.divider.setTag(null);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        TextPairBinding textPairBinding = this.diamondEntry;
        // The included binding is registered as contained only when the mapper produced one, so
        // rebind requests also reach it.
        if (textPairBinding != null) {
            setContainedBinding(textPairBinding);
        }
        this.container.setTag(null);
        FrameLayout frameLayout = (FrameLayout) boundViews[0];
        this.rootFrame = frameLayout;
        frameLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * This is local field 2, the model's colorName, mapped to bit 4. Only fieldId 0 counts as a
     * change; any other id returns false and schedules nothing.
     */
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits first. A change that arrives during the rest of the pass
     * then sets fresh bits and leads to another pass instead of being lost.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        boolean iconShown;
        boolean dividerShown;
        boolean selected;
        int iconLeftVisibility;
        String title;
        int titleVisibility;
        ObservableField<String> titleField;
        boolean expanded;
        int dividerVisibility;
        int iconRightVisibility;
        ObservableBoolean dividerState;
        ObservableBoolean iconState;
        int containerVisibility;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        ObservableBoolean selectedState = this.isSelected;
        ClothesColorModel coinsPopStateModel = this.viewModel;
        ObservableBoolean expandedState = this.isExpanded;
        // Mask 129 is isSelected (1) plus full rebind (128). When isSelected is true the container
        // is hidden (8 is View.GONE), otherwise it is shown (0 is View.VISIBLE). A null observable
        // counts as false, so the container then shows.
        long selectedDirty = 129 & dirtyFlags;
        if (selectedDirty != 0) {
            if (selectedState != null) {
                selected = selectedState.get();
            } else {
                selected = false;
            }
            if (selectedDirty != 0) {
                // The 256/512 pair records which branch was taken. The view updates at the end
                // test only masks below 256.
                dirtyFlags |= selected ? 512L : 256L;
            }
            if (selected) {
                containerVisibility = 8;
            } else {
                containerVisibility = 0;
            }
        } else {
            containerVisibility = 0;
        }
        // 206 is the union of the three view-model masks (194, 196 and 200), so the whole model
        // block is skipped when none of those bits is set. In that case title stays null, but the
        // setText below sits behind mask 196, so that null is never written.
        long modelDirty = 206 & dirtyFlags;
        if (modelDirty != 0) {
            // 194 = 128 + 64 + 2. The model's isEnabled is registered again as local field 1, so a
            // later change arrives at onChangeViewModelIcon. The left icon is visible only when
            // the value is true; for example, a null model gives false and hides it.
            long iconDirty = dirtyFlags & 194;
            if (iconDirty != 0) {
                if (coinsPopStateModel != null) {
                    iconState = coinsPopStateModel.isEnabled;
                } else {
                    iconState = null;
                }
                updateRegistration(1, iconState);
                if (iconState != null) {
                    iconShown = iconState.get();
                } else {
                    iconShown = false;
                }
                if (iconDirty != 0) {
                    dirtyFlags |= iconShown ? 131072L : 65536L;
                }
                if (!iconShown) {
                    iconLeftVisibility = 8;
                } else {
                    iconLeftVisibility = 0;
                }
            } else {
                iconLeftVisibility = 0;
            }
            // 196 = 128 + 64 + 4. colorName is registered as local field 2. The title is hidden
            // whenever TextUtils.isEmpty holds, meaning null or zero length, so a null model also
            // hides it.
            long titleDirty = 196 & dirtyFlags;
            if (titleDirty != 0) {
                if (coinsPopStateModel != null) {
                    titleField = coinsPopStateModel.colorName;
                } else {
                    titleField = null;
                }
                updateRegistration(2, titleField);
                if (titleField != null) {
                    title = (String) titleField.get();
                } else {
                    title = null;
                }
                boolean isEmpty = TextUtils.isEmpty(title);
                if (titleDirty != 0) {
                    dirtyFlags |= isEmpty ? 8192L : 4096L;
                }
                if (isEmpty) {
                    titleVisibility = 8;
                } else {
                    titleVisibility = 0;
                }
            } else {
                title = null;
                titleVisibility = 0;
            }
            // 200 = 128 + 64 + 8. The model's own isSelected is registered as local field 3.
            // Unlike the top-level isSelected, which hides the container, it shows the divider
            // when true.
            long dividerDirty = 200 & dirtyFlags;
            if (dividerDirty != 0) {
                if (coinsPopStateModel != null) {
                    dividerState = coinsPopStateModel.isSelected;
                } else {
                    dividerState = null;
                }
                updateRegistration(3, dividerState);
                if (dividerState != null) {
                    dividerShown = dividerState.get();
                } else {
                    dividerShown = false;
                }
                if (dividerDirty != 0) {
                    dirtyFlags |= dividerShown ? 32768L : 16384L;
                }
                if (!dividerShown) {
                    dividerVisibility = 8;
                } else {
                    dividerVisibility = 0;
                }
            } else {
                dividerVisibility = 0;
            }
        } else {
            title = null;
            iconLeftVisibility = 0;
            titleVisibility = 0;
            dividerVisibility = 0;
        }
        // 160 = 128 + 32, where 32 is the isExpanded bit set by case 5 of onFieldChange. The right
        // icon is hidden while the flag is true and shown when it is false or null.
        long expandedDirty = 160 & dirtyFlags;
        if (expandedDirty != 0) {
            if (expandedState != null) {
                expanded = expandedState.get();
            } else {
                expanded = false;
            }
            if (expandedDirty != 0) {
                dirtyFlags |= expanded ? 2048L : 1024L;
            }
            if (expanded) {
                iconRightVisibility = 8;
            } else {
                iconRightVisibility = 0;
            }
        } else {
            iconRightVisibility = 0;
        }
        // Each view is written only if its own mask matched. For example, bit 4 alone (a colorName
        // change) matches only mask 196, so only the title is updated.
        if ((dirtyFlags & 200) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 194) != 0) {
            this.iconLeft.setVisibility(iconLeftVisibility);
        }
        if ((dirtyFlags & 160) != 0) {
            this.iconRight.setVisibility(iconRightVisibility);
        }
        if ((dirtyFlags & 129) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 196) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(titleVisibility);
        }
        // Runs any pending bindings of the included entry after this layout's own views are
        // updated.
        executeBindingsOn(this.diamondEntry);
    }

    /**
     * Also returns true when only the included entry has pending work, because that work is
     * tracked in the entry's own binding, not in pendingFlags.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        if (this.diamondEntry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        // Replaces the bits instead of adding to them: 128 alone matches every mask in
        // executeBindings, so every view is recomputed.
        synchronized (this) {
            this.pendingFlags = 128L;
        }
        // The included entry is invalidated before requestRebind, so the coming pass, which ends
        // with executeBindingsOn, refreshes both layouts.
        this.diamondEntry.invalidateAll();
        requestRebind();
    }

    // Each observed field sets its own dirty bit; 128 marks a full rebind.
    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. Indexes 1 to 3 are the model
        // fields registered during executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeIsSelected(fieldId);
            case 1:
                return onChangeViewModelIcon(fieldId);
            case 2:
                return onChangeViewModelTitle(fieldId);
            case 3:
                return onChangeViewModelFlag(fieldId);
            case 4:
                return onChangeDiamondEntry(fieldId);
            case 5:
                // Case 5 is isExpanded and maps to bit 32, the only bit in mask 160 besides the
                // full rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 32;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Local field 0 maps to bit 1, which only the container mask 129 tests.
     */
    public final boolean onChangeIsSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 marks the included entry. No mask in executeBindings tests it, because the entry is
     * refreshed through executeBindingsOn.
     */
    public final boolean onChangeDiamondEntry(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 feeds only the left-icon mask 194.
     */
    public final boolean onChangeViewModelIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 feeds only the divider mask 200.
     */
    public final boolean onChangeViewModelFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 8;
            }
            return true;
        }
        return false;
    }
}
