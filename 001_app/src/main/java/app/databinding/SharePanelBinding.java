/*
 * Binds a panel layout. create maps eight slots, keeps three views as action, border and text on
 * the base class, and starts a rebind. Its single dirtyFlags value is set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings, each under synchronized (this); field
 * changes are ignored.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import mobi.elmerio.selvolix.view.StretchTextView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class SharePanelBinding extends TextActionBindingBase {

    /**
     * Slots 1 to 7; slot 0 is left for the root ConstraintLayout.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and 1 is enough because executeBindings clears
            // the whole value.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SharePanelBinding(Object bindingComponent, View root,
            View action, View border, AppCompatTextView text) {
        super(bindingComponent, root, action, border, text);
    }

    static {
        // view id -> binding index
        sViewIds.put(2131364158, 1);
        sViewIds.put(2131364159, 2);
        sViewIds.put(2131364157, 3);
        sViewIds.put(2131364163, 4);
        sViewIds.put(2131364162, 5);
        sViewIds.put(2131364167, 6);
        sViewIds.put(2131364151, 7);
    }

    /**
     * Builds the binding for layout tab_guidance_vote over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static SharePanelBinding create(DataBindingComponent component, View view) {
                    // Eight slots fit indices 0 to 7; each cast below throws ClassCastException on
                    // a type mismatch.
                    Object[] mapBindings21 = ViewDataBinding.mapBindings(component, view, 8, null, SharePanelBinding.sViewIds);
                    AppCompatImageView imageView7 = (AppCompatImageView) mapBindings21[7];
                    View view3 = (View) mapBindings21[3];
                    Guideline guideline1 = (Guideline) mapBindings21[1];
                    View view2 = (View) mapBindings21[2];
                    AppCompatTextView textView5 = (AppCompatTextView) mapBindings21[5];
                    AppCompatTextView textView4 = (AppCompatTextView) mapBindings21[4];
                    StretchTextView stretchText6 = (StretchTextView) mapBindings21[6];
                    // action takes slot 3, border slot 2 and text slot 4.
                    SharePanelBinding sharePanel = new SharePanelBinding(component, view, view3, view2, textView4);
                    // Sets all bits, then invalidateAll replaces the value with 1 and also calls
                    // requestRebind.
                    sharePanel.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings21[0]).setTag(null);
                    // The root tag lets the library return this binding when asked for the binding
                    // of view.
                    sharePanel.setRootTag(view);
                    sharePanel.invalidateAll();
        return sharePanel;
    }
}
