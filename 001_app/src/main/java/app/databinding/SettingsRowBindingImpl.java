/*
 * Hands a row layout's views to TaskInfoItemBinding: two texts, an image, a separator view and
 * three StretchTextViews. create maps the tree into a 10-slot array through the id table, casts
 * the slots and builds the binding. It then clears the root's tag, registers on the root and
 * invalidates. With no variables or observables, the rebind cycle only sets and clears
 * mDirtyFlags.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import mobi.elmerio.selvolix.view.StretchTextView;

public final class SettingsRowBindingImpl extends TaskInfoItemBinding  {

    // view id -> binding index
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(2131362218, 1);
        VIEWS_WITH_IDS.put(2131362195, 2);
        VIEWS_WITH_IDS.put(2131363648, 3);
        VIEWS_WITH_IDS.put(2131362470, 4);
        VIEWS_WITH_IDS.put(2131363599, 5);
        VIEWS_WITH_IDS.put(2131363595, 6);
        VIEWS_WITH_IDS.put(2131363600, 7);
        VIEWS_WITH_IDS.put(2131363606, 8);
        VIEWS_WITH_IDS.put(2131363499, 9);
    }

    /**
     * Nonzero means a pass is pending. create sets it to -1, invalidateAll sets 0x1 and
     * executeBindings resets it to 0; the last two do so under this instance's lock.
     */
    public long mDirtyFlags;
    public SettingsRowBindingImpl(Object bindingComponent, View root, AppCompatTextView titleText, View separator, StretchTextView iapText, AppCompatImageView iapImage, AppCompatTextView subtitleText, StretchTextView low, StretchTextView high) {
        super(bindingComponent, root, titleText, separator, iapText, iapImage, subtitleText, low, high);
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, because none is registered.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for layout task_info_item over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static SettingsRowBindingImpl create(DataBindingComponent component, View view) {
                    // Slot 0 is the root ConstraintLayout; the ids fill slots 1 to 9.
                    Object[] mapBindings24 = ViewDataBinding.mapBindings(component, view, 10, null, SettingsRowBindingImpl.VIEWS_WITH_IDS);
                    AppCompatTextView textView2 = (AppCompatTextView) mapBindings24[2];
                    AppCompatImageView imageView1 = (AppCompatImageView) mapBindings24[1];
                    Guideline guideline4 = (Guideline) mapBindings24[4];
                    View view9 = (View) mapBindings24[9];
                    StretchTextView stretchText6 = (StretchTextView) mapBindings24[6];
                    AppCompatImageView imageView5 = (AppCompatImageView) mapBindings24[5];
                    AppCompatTextView textView7 = (AppCompatTextView) mapBindings24[7];
                    StretchTextView stretchText8 = (StretchTextView) mapBindings24[8];
                    StretchTextView stretchText3 = (StretchTextView) mapBindings24[3];
                    // Arguments map by position: titleText from slot 2, separator from 9, iapText
                    // from 6 and iapImage from 5, then subtitleText from 7, low from 8 and high
                    // from 3.
                    SettingsRowBindingImpl taskInfo = new SettingsRowBindingImpl(component, view, textView2, view9, stretchText6,
                            imageView5, textView7, stretchText8, stretchText3);
                    // Sets every bit so the binding counts as pending until invalidateAll narrows
                    // the flag to 0x1.
                    taskInfo.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings24[0]).setTag(null);
                    // Here s(view) is called on the binding itself, before taskInfo is assigned.
                    // Only the returned value depends on taskInfo.
                    taskInfo.setRootTag(view);
                    // Requests the first rebind, which only clears the flag.
                    taskInfo.invalidateAll();
        return taskInfo;
    }
}
