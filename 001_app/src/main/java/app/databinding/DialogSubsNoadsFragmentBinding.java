/*
 * Binds a dialog layout with no variables and resolves five child views once, through the public
 * constructor. That constructor maps the tree into a six-slot array using sViewsWithIds and hands
 * it to the private constructor. The private constructor casts slots 1 to 5 into fields, clears
 * the root's tag, attaches itself as the root tag and marks itself dirty. The dirty flag only
 * tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.R;

/**
 * Binding of dialog_subs_noads_fragment, the no-ads offer dialog: close button, prices and the buy button.
 */
public class DialogSubsNoadsFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.original_price_text, 3);
        sViewsWithIds.put(R.id.price_text, 4);
        sViewsWithIds.put(R.id.tv_price_off, 5);
    }

    public final LinearLayout layoutContent;
    public final ImageView ivClose;
    public final TextView originalPriceText;
    public final TextView priceText;
    public final TextView tvPriceOff;
    /**
     * Starts at -1 (all bits set). invalidateAll in the constructor lowers it to 1 before any bind
     * runs.
     */
    private long mDirtyFlags = -1;

    public DialogSubsNoadsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // No statement may run before the super call, so the mapped array is computed inside the
        // this(...) call and passed down as an argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogSubsNoadsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A view whose class does not match its cast throws ClassCastException here.
        this.layoutContent = (LinearLayout) bindings[1];
        this.ivClose = (ImageView) bindings[2];
        this.originalPriceText = (TextView) bindings[3];
        this.priceText = (TextView) bindings[4];
        this.tvPriceOff = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings next clears the word.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
