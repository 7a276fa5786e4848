/*
 * Binds a ConstraintLayout-rooted panel with three texts and a RecyclerView through the static
 * create. create maps the layout into 6 slots. It passes slots 4, 3 and 5 as the first, second and
 * third texts and slot 1 as the list to ThreeTextListBindingBase, then marks the binding dirty.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.widget.Space;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class ListPanelBinding extends ThreeTextListBindingBase {
    /**
     * Five ids map to slots 1 to 5, and the root takes slot 0, for the 6 slots requested.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * The constructor leaves this at 0; create is what sets it.
     */
    public long mDirtyFlags;

    static {
        viewIds.put(2131363485, 1);
        viewIds.put(2131363511, 2);
        viewIds.put(2131363443, 3);
        viewIds.put(2131363438, 4);
        viewIds.put(2131363444, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }

    public ListPanelBinding(Object bindingComponent, View root, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText, RecyclerView recyclerView) {
        super(bindingComponent, root, firstText, secondText, thirdText, recyclerView);
    }

    /**
     * Builds the binding for layout sticker_share_share_part over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ListPanelBinding create(DataBindingComponent component, View view) {
                    Object[] mapBindings15 = ViewDataBinding.mapBindings(component, view, 6, null, ListPanelBinding.viewIds);
                    AppCompatTextView textView4 = (AppCompatTextView) mapBindings15[4];
                    AppCompatTextView textView3 = (AppCompatTextView) mapBindings15[3];
                    AppCompatTextView textView5 = (AppCompatTextView) mapBindings15[5];
                    RecyclerView recyclerView1 = (RecyclerView) mapBindings15[1];
                    // Slot 2 must hold a Space; the cast throws ClassCastException if the layout
                    // puts another view type there.
                    Space space2 = (Space) mapBindings15[2];
                    // Argument order follows the base constructor, not slot order, so firstText is
                    // slot 4 and secondText is slot 3.
                    ListPanelBinding listPanel = new ListPanelBinding(component, view, textView4, textView3, textView5, recyclerView1);
                    listPanel.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings15[0]).setTag(null);
                    // Tags the root with this binding. invalidateAll then sets the flag to 1 and
                    // schedules executeBindings.
                    listPanel.setRootTag(view);
                    listPanel.invalidateAll();
        return listPanel;
    }
}
