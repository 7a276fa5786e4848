/*
 * Binds the home decoration layout. The constructor maps the root and eighteen id-tagged views
 * into nineteen slots, passes seventeen of them to PagerBinding in a fixed slot order and marks
 * the binding dirty. It binds no data itself. dirtyFlags is its only state, set by invalidateAll
 * and cleared by executeBindings, so pending work is reported only between those calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ads.ViewHolderBinding;
import mobi.elmerio.selvolix.coinanim.CoinEntryLayout;
import mobi.elmerio.selvolix.view.StretchTextView;

public final class MainBinding extends PagerBinding {
    // Maps view ids to their index in the bound views array
    public static final SparseIntArray viewIdToIndex;
    /**
     * Starts at -1 (all bits) and is replaced by 1 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        // Slots 1 to 18 are keyed by view id; slot 0 is the root.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131364031, 1);
        viewIdToIndex.put(2131362619, 2);
        viewIdToIndex.put(2131362621, 3);
        viewIdToIndex.put(2131362618, 4);
        viewIdToIndex.put(2131363910, 5);
        viewIdToIndex.put(2131363894, 6);
        viewIdToIndex.put(2131362653, 7);
        viewIdToIndex.put(2131362200, 8);
        viewIdToIndex.put(2131362191, 9);
        viewIdToIndex.put(2131362116, 10);
        viewIdToIndex.put(2131362113, 11);
        viewIdToIndex.put(2131362292, 12);
        viewIdToIndex.put(2131363571, 13);
        viewIdToIndex.put(2131362005, 14);
        viewIdToIndex.put(2131364168, 15);
        viewIdToIndex.put(2131363098, 16);
        viewIdToIndex.put(2131363100, 17);
        viewIdToIndex.put(2131363095, 18);
    }

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: the root plus eighteen id-mapped views, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIdToIndex));
    }

    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass in the order 11, 10, 9, 8, 12, 4, 2, 3, 7, 18, 16, 17, 13, 6,
        // 5, 1, 15; slot 14 is not passed. Slot 1 goes through ViewHolderBinding.bind only when
        // non-null; otherwise the superclass gets null.
        super(bindingComponent, root, (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[10], (CoinEntryLayout) bindings[9], (View) bindings[8], (View) bindings[12], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[18], (ConstraintLayout) bindings[16], (AppCompatImageView) bindings[17], (TabLayout) bindings[13], (TextView) bindings[6], (StretchTextView) bindings[5], (bindings[1] != null ? ViewHolderBinding.bind((View) bindings[1]) : null), (ViewPager2) bindings[15]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Associates this binding with the root.
        setRootTag(root);
        // Schedules the first pass with dirtyFlags set to 1.
        invalidateAll();
    }

    /**
     * Builds the binding for layout layout_home_decoration over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static MainBinding create(DataBindingComponent component, View view) {
                    // Delegates to the public constructor, which does all the mapping and setup.
                    MainBinding result = new MainBinding(component, view);
        return result;
    }
}
