/*
 * Binds a constraint layout of icons, texts, guides and a bottom area, with nothing to push into
 * its views. The static id table tells mapBindings which slot each view goes into. create reads
 * the slots, passes them to the base constructor, tags the root with the binding and schedules a
 * first rebind. The dirty-flag methods keep a single pending bit that invalidateAll sets and
 * executeBindings clears. onFieldChange never marks anything, since no observable fields are
 * watched.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.elmerio.selvolix.R;

public final class ConstraintContentBinding extends BaseConstraintBinding {

    /**
     * Gives one slot per view id, from 1 to 22; slot 0 is the root, which is why create asks
     * mapBindings for 23 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_edge_start, 1);
        sViewsWithIds.put(R.id.gap_large, 2);
        sViewsWithIds.put(R.id.cover_top, 3);
        sViewsWithIds.put(R.id.icon1, 4);
        sViewsWithIds.put(R.id.icon_small_top, 5);
        sViewsWithIds.put(R.id.text_small_bot, 6);
        sViewsWithIds.put(R.id.text_title, 7);
        sViewsWithIds.put(R.id.icon2, 8);
        sViewsWithIds.put(R.id.icon_small_bot, 9);
        sViewsWithIds.put(R.id.text_medium, 10);
        sViewsWithIds.put(R.id.text_content, 11);
        sViewsWithIds.put(R.id.icon3, 12);
        sViewsWithIds.put(R.id.icon_small_mid, 13);
        sViewsWithIds.put(R.id.button, 14);
        sViewsWithIds.put(R.id.text_button, 15);
        sViewsWithIds.put(R.id.guide_content, 16);
        sViewsWithIds.put(R.id.text_big, 17);
        sViewsWithIds.put(R.id.guide_middle, 18);
        sViewsWithIds.put(R.id.cover_small, 19);
        sViewsWithIds.put(R.id.icon_small_center, 20);
        sViewsWithIds.put(R.id.guide_edge_end, 21);
        sViewsWithIds.put(R.id.layout_bottom, 22);
    }

    /**
     * A nonzero value means a rebind is pending; create starts it at -1 (all bits set), and
     * invalidateAll then narrows it to 0x1.
     */
    public long mDirtyFlags;

    public ConstraintContentBinding(@Nullable Object bindingComponent, @NonNull View root, @Nullable View viewBot,
            @Nullable View viewButton, @Nullable View viewLayout, @Nullable ConstraintLayout viewMid, @Nullable View viewOne,
            @Nullable View viewTextBig, @Nullable View viewTextBot, @Nullable View viewTextBtn, @Nullable View viewTextContent, @Nullable View viewTextMid, @Nullable View viewTextSmall, @Nullable View viewTextTitle, @Nullable View viewTop, @Nullable View viewTwo,
            @Nullable View viewIconBot, @Nullable View viewIconCntr, @Nullable View viewIconMid, @Nullable View viewIconTop, @Nullable View viewEdgeStart) {
        // Forwards every view unchanged; the argument order is the base class's and differs from
        // slot order, so create has to follow this order and not the slot numbers.
        super(bindingComponent, root, viewBot, viewButton, viewLayout, viewMid, viewOne, viewTextBig, viewTextBot, viewTextBtn, viewTextContent, viewTextMid, viewTextSmall, viewTextTitle, viewTop, viewTwo, viewIconBot, viewIconCntr, viewIconMid, viewIconTop, viewEdgeStart);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the pending bit, because there are no variables to push into views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings on a later pass instead of running it
        // immediately.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object data, int variableId) {
        // Always false, so no change notification ever schedules a rebind here.
        return false;
    }

    /**
     * Builds the binding for layout tab_main_bottom_tab over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ConstraintContentBinding create(DataBindingComponent component, View view) {
                    // Slots are filled by id through sViewsWithIds; a slot whose id is absent from
                    // the inflated tree stays null, which is why the constructor takes @Nullable
                    // views.
                    Object[] mapBindings22 = ViewDataBinding.mapBindings(component, view, 23, null, ConstraintContentBinding.sViewsWithIds);
                    View view3 = (View) mapBindings22[3];
                    View view2 = (View) mapBindings22[2];
                    View view1 = (View) mapBindings22[1];
                    ConstraintLayout layout0 = (ConstraintLayout) mapBindings22[0];
                    View view5 = (View) mapBindings22[5];
                    View view16 = (View) mapBindings22[16];
                    View view9 = (View) mapBindings22[9];
                    AppCompatTextView textView20 = (AppCompatTextView) mapBindings22[20];
                    View view13 = (View) mapBindings22[13];
                    View view4 = (View) mapBindings22[4];
                    View view12 = (View) mapBindings22[12];
                    View view15 = (View) mapBindings22[15];
                    View view8 = (View) mapBindings22[8];
                    AppCompatTextView textView19 = (AppCompatTextView) mapBindings22[19];
                    View view7 = (View) mapBindings22[7];
                    View view18 = (View) mapBindings22[18];
                    View view11 = (View) mapBindings22[11];
                    View view6 = (View) mapBindings22[6];
                    View view17 = (View) mapBindings22[17];
                    AppCompatTextView textView22 = (AppCompatTextView) mapBindings22[22];
                    View view14 = (View) mapBindings22[14];
                    View view10 = (View) mapBindings22[10];
                    AppCompatTextView textView21 = (AppCompatTextView) mapBindings22[21];
                    // The argument order is fixed by the constructor: slot 3 goes to viewBot, slot
                    // 2 to viewButton, slot 1 to viewLayout, and the root ConstraintLayout from
                    // slot 0 goes to viewMid, with the remaining slots following the same pattern.
                    ConstraintContentBinding bottomTab = new ConstraintContentBinding(component, view, view3, view2, view1,
                            layout0, view5, view16, view9, view13, view4, view12, view15, view8, view7, view18, view11,
                            view6, view17, view14, view10);
                    // All bits are set so the binding counts as pending from the moment it exists,
                    // until invalidateAll below narrows the mask.
                    bottomTab.mDirtyFlags = -1L;
                    // Drops the layout tag that mapBindings used, then stores the binding under
                    // R.id.dataBinding so that DataBindingUtil can find it from the view again.
                    view.setTag(null);
                    view.setTag(R.id.dataBinding, bottomTab);
                    // Sets the single pending bit and requests the first rebind.
                    bottomTab.invalidateAll();
        return bottomTab;
    }
}
