package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import mobi.elmerio.selvolix.R;

/**
 * Binding with no observable fields of its own; its only dirty bit is the one j() sets.
 */
public final class ItemMenuBinding extends ContentBindingBase {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        // Each id maps to a fixed slot in the bindings array; the numbers 1 to 16 must stay
        // unique, and slot 0 belongs to the root.
        sparseIntArray.put(R.id.text_two, 1);
        viewIndexes.put(R.id.text_one, 2);
        viewIndexes.put(R.id.beta_badge, 3);
        viewIndexes.put(R.id.new_badge, 4);
        viewIndexes.put(R.id.subtitle, 5);
        viewIndexes.put(R.id.label_text, 6);
        viewIndexes.put(R.id.tag_guideline, 7);
        viewIndexes.put(R.id.title, 8);
        viewIndexes.put(R.id.important_icon, 9);
        viewIndexes.put(R.id.option_view, 10);
        viewIndexes.put(R.id.caption, 11);
        viewIndexes.put(R.id.icon_stub, 12);
        viewIndexes.put(R.id.right_slot, 13);
        viewIndexes.put(R.id.label_stub, 14);
        viewIndexes.put(R.id.left_slot, 15);
        viewIndexes.put(R.id.footer_view, 16);
    }

    public ItemMenuBinding(Object bindingComponent, View root, ConstraintLayout content, ConstraintLayout options, ConstraintLayout tags, AppCompatTextView subtitle, TextView title, TextView caption, View brand, AppCompatImageView important, ViewStubProxy iconStub, ViewBindingCoinPanel labelStub, ViewBindingCoinPanel rightSlot) {
        super(bindingComponent, root, content, options, tags, subtitle, title, caption, brand, important, iconStub, labelStub, rightSlot);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The option layout's nested binding is flushed along with this one, but only when the
        // stub has been inflated and its binding is non-null.
        ViewDataBinding viewDataBinding = this.stub.getBinding();
        if (viewDataBinding != null) {
            viewDataBinding.executePendingBindings();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag here; h() treats any non-zero value as pending work.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localArgs, int localAttrId) {
        // Returning false tells the framework that no observed field change needs a rebind, since
        // none is tracked.
        return false;
    }

}
