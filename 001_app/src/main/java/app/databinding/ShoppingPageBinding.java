/*
 * Binds the shopping cart dialog layout. create maps its 21 views, hands them to the
 * RecyclerBinding2 parent and attaches the two shopping_price includes as child bindings. The
 * binding has no expressions of its own. executeBindings clears its flags and runs both includes,
 * invalidateAll marks a full rebind and cascades to them, and hasPendingBindings checks its own
 * flags before theirs.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import mobi.elmerio.selvolix.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.elmerio.selvolix.view.StretchTextView;

public final class ShoppingPageBinding extends RecyclerBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks local field 0, bit 0x2 marks local field 1, and 0x4 marks the full rebind
     * requested by invalidateAll.
     */
    public long mDirtyFlags;

    static {
        // The same shopping_price layout is included twice. One copy sits inside slot 1 and lands
        // in slot 3, and the other sits inside slot 2 and lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1,
            new String[] {"shopping_price"},
            new int[] {3},
            new int[] {R.layout.shopping_price});
        sIncludes.setIncludes(2,
            new String[] {"shopping_price"},
            new int[] {4},
            new int[] {R.layout.shopping_price});
        // Slots 5 to 20 hold views found by id rather than by binding tag, with one slot for each
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 5);
        sViewsWithIds.put(2131362177, 6);
        sViewsWithIds.put(2131363654, 7);
        sViewsWithIds.put(R.id.footer_bar, 8);
        sViewsWithIds.put(R.id.header_b, 9);
        sViewsWithIds.put(R.id.knight, 10);
        sViewsWithIds.put(R.id.list, 11);
        sViewsWithIds.put(2131363472, 12);
        sViewsWithIds.put(R.id.ribbon, 13);
        sViewsWithIds.put(R.id.ribbon_container, 14);
        sViewsWithIds.put(R.id.ribbon_text_a, 15);
        sViewsWithIds.put(R.id.ribbon_text_a_min, 16);
        sViewsWithIds.put(R.id.ribbon_text_a_unit, 17);
        sViewsWithIds.put(R.id.ribbon_text_b, 18);
        sViewsWithIds.put(R.id.ribbon_text_b_min, 19);
        sViewsWithIds.put(R.id.ribbon_text_b_unit, 20);
    }


    /**
     * Forwards every view to the parent unchanged, so the parent's parameter order decides which
     * view ends up in which field.
     */
    public ShoppingPageBinding(Object object, View view, ConstraintLayout firstLayout, IconRowBaseBinding firstPrice,
            View separator, ConstraintLayout secondLayout, AppCompatTextView firstText, StretchTextView stretchText,
            ConstraintLayout thirdLayout, RecyclerView recyclerView, IconRowBaseBinding secondPrice,
            AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText,
            ConstraintLayout fourthLayout, AppCompatTextView fifthText) {
        super(object, view, firstLayout, firstPrice, separator, secondLayout, firstText, stretchText, thirdLayout,
                recyclerView, secondPrice, secondText, thirdText, fourthText, fourthLayout, fifthText);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Like case 1, this reacts only to a whole-object change (BR._all). A
                // single-property change returns false and leaves the flags alone.
                return setFirstPrice(fieldId);
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean setFirstPrice(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        executeBindingsOn(this.headerA);
        executeBindingsOn(this.footerRow);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerA.hasPendingBindings()) {
            return true;
        }
        if (footerRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both included bindings must exist at this point. create attaches them before it makes
        // its own invalidateAll call.
        headerA.invalidateAll();
        footerRow.invalidateAll();
        requestRebind();
    }

    /**
     * Builds the binding for layout dialog_shopping_cart over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ShoppingPageBinding create(DataBindingComponent component, View view) {
          // Returns one slot per view, filled from binding tags, sIncludes and sViewsWithIds. A
          // slot whose view is absent from the layout stays null.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 21, ShoppingPageBinding.sIncludes, ShoppingPageBinding.sViewsWithIds);
          AppCompatImageView image6 = (AppCompatImageView) bindings[6];
          ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
          IconRowBaseBinding row4 = (IconRowBaseBinding) bindings[4];
          View view10 = (View) bindings[10];
          Guideline guide11 = (Guideline) bindings[11];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          AppCompatTextView text14 = (AppCompatTextView) bindings[14];
          StretchTextView stretch12 = (StretchTextView) bindings[12];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          RecyclerView recycler9 = (RecyclerView) bindings[9];
          StretchTextView stretch8 = (StretchTextView) bindings[8];
          Guideline guide7 = (Guideline) bindings[7];
          IconRowBaseBinding row3 = (IconRowBaseBinding) bindings[3];
          AppCompatTextView text13 = (AppCompatTextView) bindings[13];
          AppCompatTextView text20 = (AppCompatTextView) bindings[20];
          AppCompatTextView text19 = (AppCompatTextView) bindings[19];
          Guideline guide16 = (Guideline) bindings[16];
          AppCompatImageView image18 = (AppCompatImageView) bindings[18];
          ConstraintLayout layout15 = (ConstraintLayout) bindings[15];
          AppCompatTextView text17 = (AppCompatTextView) bindings[17];
          // The include in slot 4 becomes firstPrice and the one in slot 3 becomes secondPrice.
          // The other views also follow the parameter order rather than the slot order, for
          // example slot 5 is passed first and slot 1 seventh.
          ShoppingPageBinding binding = new ShoppingPageBinding(component, view, layout5, row4, view10, layout2, text14,
              stretch12, layout1, recycler9, row3, text13, text20, text19, layout15, text17);
          // All bits stay set until the invalidateAll at the end replaces them with the
          // full-rebind bit.
          binding.mDirtyFlags = -1L;
          ViewDataBinding firstInclude = row4;
          if (firstInclude != null) {
            // Making this binding the include's container routes the include's rebind requests
            // through this binding.
            binding.setContainedBinding(firstInclude);
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.contentLayout.setTag(null);
          layout2.setTag(null);
          ViewDataBinding secondInclude = row3;
          if (secondInclude != null) {
            binding.setContainedBinding(secondInclude);
          }
          // Stores this binding on the root view so it can be looked up from the view.
          // invalidateAll comes last because it cascades into both includes, which must already be
          // attached.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
