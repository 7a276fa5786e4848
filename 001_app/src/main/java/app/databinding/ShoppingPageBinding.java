package app.databinding;

import mobi.elmerio.selvolix.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.elmerio.selvolix.view.StretchTextView;

/**
 * Shopping page binding with two included price rows that are refreshed whenever this binding is.
 */
public final class ShoppingPageBinding extends RecyclerBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // 21 slots: root, two container slots, two includes in 3 and 4, and id-mapped views 5 to
        // 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Each container gets its own instance of the same price layout.
        sIncludes.setIncludes(1,
            new String[] {"shopping_price"},
            new int[] {3},
            new int[] {R.layout.shopping_price});
        sIncludes.setIncludes(2,
            new String[] {"shopping_price"},
            new int[] {4},
            new int[] {R.layout.shopping_price});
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
                // Slots 0 and 1 track the two price includes; either changing marks this binding
                // dirty.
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
        // Both includes are executed here because changes they report are flushed through this
        // binding.
        this.headerA.executePendingBindings();
        this.footerRow.executePendingBindings();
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
                // Bit 2 is the full-refresh flag, separate from the two include bits.
                mDirtyFlags = 0x4L;
        }
        headerA.invalidateAll();
        footerRow.invalidateAll();
        requestRebind();
    }
}
