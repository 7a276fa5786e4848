/*
 * Concrete binding that maps the root into eight slots and fills the base fields from five of
 * them. It binds slot 1 as a nested ViewHolderBinding when that view is present. executeBindings
 * only clears dirtyFlags, so the rebinds requested at construction bind nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.ads.ViewHolderBinding;
import mobi.elmerio.selvolix.view.ATViewPager;

public final class TabPagerLayoutBinding extends TabPagerBinding {

    /**
     * Seven id entries with values 1 to 7; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * -1 reports pending bindings until the first executeBindings.
     */
    public long dirtyFlags = -1;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        return;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    static {
        VIEW_IDS.put(2131364031, 1);
        VIEW_IDS.put(2131363656, 2);
        VIEW_IDS.put(2131362631, 3);
        VIEW_IDS.put(2131363968, 4);
        VIEW_IDS.put(2131362292, 5);
        VIEW_IDS.put(2131363575, 6);
        VIEW_IDS.put(2131364084, 7);
    }

    /**
     * Eight slots: the root plus the seven VIEW_IDS slots.
     */
    public TabPagerLayoutBinding(final DataBindingComponent bindingComponent, final View root) {
        // Views are looked up once and passed on
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private TabPagerLayoutBinding(final DataBindingComponent bindingComponent, final View root,
                                  final Object[] objects) {
        // Slot 5 becomes background, 3 icon, 6 tabs and 7 pager. Slot 1 goes through
        // ViewHolderBinding.bind, and an empty slot 1 leaves header null instead of calling bind.
        super(bindingComponent, root, (View) objects[5], (AppCompatImageView) objects[3], (TabLayout) objects[6], (objects[1] != null) ? ViewHolderBinding.bind((View) objects[1]) : null, (ATViewPager) objects[7]);
        // Slots 2 and 4 are only cast, so a view of another type there fails construction.
        final ConstraintLayout stretchPanel = (ConstraintLayout) objects[2];
        final AppCompatTextView title = (AppCompatTextView) objects[4];
        ((ConstraintLayout) objects[0]).setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the requested rebind sees the fully built binding.
        invalidateAll();
    }
}
