/*
 * Maps the card layout into 21 slots and hands seven of them to ItemCardBaseBinding: icon, photo,
 * content layout, title, subtitle, price and divider. The rest are only cast to check their types.
 * Without variables or observables, its only state is mDirtyFlags, which the constructor's
 * invalidateAll sets to 1 and each pass clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.RoundCornerImageView;
import mobi.elmerio.selvolix.view.StretchTextView;

public final class SettingsCardBinding extends ItemCardBaseBinding {
    /**
     * Every non-root view is found by id: this map fills slots 1 to 20, and slot 0 is the root
     * FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The initial -1 lasts only until the constructor's invalidateAll writes 1.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        SettingsCardBinding.sViewsWithIds.put(2131363047, 1);
        SettingsCardBinding.sViewsWithIds.put(2131363889, 2);
        SettingsCardBinding.sViewsWithIds.put(2131363886, 3);
        SettingsCardBinding.sViewsWithIds.put(2131363885, 4);
        SettingsCardBinding.sViewsWithIds.put(2131362653, 5);
        SettingsCardBinding.sViewsWithIds.put(2131364033, 6);
        SettingsCardBinding.sViewsWithIds.put(2131363048, 7);
        SettingsCardBinding.sViewsWithIds.put(2131362842, 8);
        SettingsCardBinding.sViewsWithIds.put(2131363339, 9);
        SettingsCardBinding.sViewsWithIds.put(2131363713, 10);
        SettingsCardBinding.sViewsWithIds.put(2131363480, 11);
        SettingsCardBinding.sViewsWithIds.put(2131363817, 12);
        SettingsCardBinding.sViewsWithIds.put(2131362838, 13);
        SettingsCardBinding.sViewsWithIds.put(2131363890, 14);
        SettingsCardBinding.sViewsWithIds.put(2131362680, 15);
        SettingsCardBinding.sViewsWithIds.put(2131362681, 16);
        SettingsCardBinding.sViewsWithIds.put(2131363017, 17);
        SettingsCardBinding.sViewsWithIds.put(2131362709, 18);
        SettingsCardBinding.sViewsWithIds.put(2131362708, 19);
        SettingsCardBinding.sViewsWithIds.put(2131363774, 20);
    }

    public SettingsCardBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // 21 slots, indices 0 to 20. No included layouts, so the includes argument is null.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 21, null, SettingsCardBinding.sViewsWithIds));
    }

    private SettingsCardBinding(final DataBindingComponent dataBindingComponent, final View view, Object[] mapBindings) {
        // The superclass receives slots 5, 8, 17, 10, 12, 4 and 6 in its parameter order, so
        // priceText is slot 4 and titleText is slot 10. Changing a slot here binds a different
        // view to the public field.
        super(dataBindingComponent, view, (AppCompatImageView)mapBindings[5], (RoundCornerImageView)mapBindings[8], (ConstraintLayout)mapBindings[17], (AppCompatTextView)mapBindings[10], (AppCompatTextView)mapBindings[12], (AppCompatTextView)mapBindings[4], (View)mapBindings[6]);
        // Views without their own field are still type-checked
        final AppCompatImageView iconImage = (AppCompatImageView)mapBindings[5];
        final AppCompatImageView firstImage = (AppCompatImageView)mapBindings[15];
        final AppCompatImageView secondImage = (AppCompatImageView)mapBindings[16];
        final AppCompatImageView thirdImage = (AppCompatImageView)mapBindings[19];
        final AppCompatImageView fourthImage = (AppCompatImageView)mapBindings[18];
        final AppCompatImageView fifthImage = (AppCompatImageView)mapBindings[13];
        final RoundCornerImageView photoImage = (RoundCornerImageView)mapBindings[8];
        final ConstraintLayout contentLayout = (ConstraintLayout)mapBindings[17];
        final ConstraintLayout firstLayout = (ConstraintLayout)mapBindings[1];
        final ConstraintLayout secondLayout = (ConstraintLayout)mapBindings[7];
        final AppCompatImageView sixthImage = (AppCompatImageView)mapBindings[9];
        final AppCompatImageView seventhImage = (AppCompatImageView)mapBindings[11];
        final AppCompatTextView titleText = (AppCompatTextView)mapBindings[10];
        final StretchTextView stretchTextView = (StretchTextView)mapBindings[20];
        final AppCompatTextView subtitleText = (AppCompatTextView)mapBindings[12];
        final AppCompatTextView priceText = (AppCompatTextView)mapBindings[4];
        final AppCompatTextView firstLabel = (AppCompatTextView)mapBindings[3];
        final AppCompatTextView secondLabel = (AppCompatTextView)mapBindings[2];
        final AppCompatTextView thirdLabel = (AppCompatTextView)mapBindings[14];
        (this.mboundView0 = (FrameLayout)mapBindings[0]).setTag((Object)null);
        this.setRootTag(view);
        // Schedules the first pass, so hasPendingBindings stays true until it runs.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate; the pass just clears the pending state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set to 1 rather than ORed, since one bit is all this binding tracks.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered here, so every change callback is refused.
        return false;
    }
}
