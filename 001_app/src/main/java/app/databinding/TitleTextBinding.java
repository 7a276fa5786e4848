/*
 * Concrete binding that shows the button text from viewModel's LiveData in the title view.
 * executeBindings reads dirtyFlags, registers viewModel.buttonText as tracked local field 0 and
 * sets its current value on title. When that LiveData changes, onFieldChange routes through
 * onButtonTextChange, which sets a dirty bit so that another executeBindings runs. invalidateAll
 * and LiveData changes set different bits, both inside the 0x7 mask that executeBindings tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.ads3.SubsViewModel;

public final class TitleTextBinding extends ItemTitleBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1;

    /**
     * Only fieldId 0 counts as a change: it ORs in bit 1 and returns true so the library schedules
     * a rebind. Any other id returns false and leaves the flags alone.
     */
    private boolean onButtonTextChange(final int fieldId, final MutableLiveData data,
                                       final int local) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= (long) 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change arriving during a bind sets
            // fresh bits for the next pass instead of being wiped.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        final SubsViewModel viewModel = this.viewModel;
        String buttonText = null;
        // 0x7 covers bit 1 from onButtonTextChange and bit 4 from invalidateAll. For example,
        // flags 4 gives 4 & 7 = 4, which is nonzero, so the LiveData is read.
        final long longValue0x7 = flags & 0x7L;
        if (longValue0x7 != 0L) {
            MutableLiveData data = null;
            // With viewModel null, data stays null, buttonText stays null and the title is set
            // with null.
            if (viewModel != null) {
                data = viewModel.buttonText;
            }
            // Registers data as local field 0, which is how its changes reach onFieldChange with
            // localFieldId 0.
            updateLiveDataRegistration(0, data);
            if (data != null) {
                // The cast assumes the LiveData holds a String; any other value type throws
                // ClassCastException here.
                buttonText = (String) data.getValue();
            }
        }
        if ((flags & 7L) != 0L) {
            TextViewBindingAdapter.setText(title, buttonText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the bit used for full invalidation, and the 0x7 mask in executeBindings
            // includes it.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object,
                           final int fieldId) {
        // Only local field 0, the button text LiveData, is tracked; every other id returns false.
        switch (localFieldId) {
            case 0:
                return onButtonTextChange(fieldId, (MutableLiveData) object,
                        localFieldId);
        }
        return false;
    }

    static {
        // No entry maps to slot 1; the keys go to slots 2 to 5.
        VIEW_IDS.put(2131362519, 2);
        VIEW_IDS.put(2131362518, 3);
        VIEW_IDS.put(2131363968, 4);
        VIEW_IDS.put(2131362938, 5);
    }

    public TitleTextBinding(final DataBindingComponent bindingComponent, final View root) {
        // Views are looked up once and passed on
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private TitleTextBinding(final DataBindingComponent bindingComponent, final View root,
                             final Object[] objects) {
        // Slot 5 becomes icon and slot 1 becomes title; the local title below is slot 4 and
        // shadows the field only inside this constructor.
        super(bindingComponent, root, (AppCompatImageView) objects[5], (AppCompatTextView) objects[1]);
        final Guideline arrowIcon = (Guideline) objects[3];
        final Guideline arrow = (Guideline) objects[2];
        final AppCompatTextView title = (AppCompatTextView) objects[4];
        ((ConstraintLayout) objects[0]).setTag(null);
        // this.title is the slot 1 view from the base, not the local slot 4 view.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
