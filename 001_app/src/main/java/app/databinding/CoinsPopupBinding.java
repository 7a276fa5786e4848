/*
 * Builds the get-more-coins popup from a fourteen-slot view map. The map covers the layout's own
 * views plus four included layouts, each with its own binding: a background part, a video item and
 * two diamond items. Owning no variables, it delegates to those children. executeBindings forwards
 * to the four child bindings, hasPendingBindings asks them in turn, and invalidateAll resets each
 * before scheduling a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.StretchTextView;

public final class CoinsPopupBinding extends CoinsPopBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // 14 slots in all. setIncludes says the view in slot 1 holds four included layouts that go
        // into slots 2 to 5. Their names are in the first array and their layout resources in the
        // last; both diamond items use the same layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        CoinsPopupBinding.sIncludes.setIncludes(1, new String[]{"get_coins_bg_part", "adapter_coins_video_pop_item", "adapter_coins_diamond_pop_item", "adapter_coins_diamond_pop_item"}, new int[]{2, 3, 4, 5}, new int[]{2131558863, 2131558505, 2131558503, 2131558503});
        // Views without binding tags are found by id and placed in slots 6 to 13.
        sViewsWithIds = new SparseIntArray();
        CoinsPopupBinding.sViewsWithIds.put(2131362204, 6);
        CoinsPopupBinding.sViewsWithIds.put(2131363648, 7);
        CoinsPopupBinding.sViewsWithIds.put(2131363153, 8);
        CoinsPopupBinding.sViewsWithIds.put(2131363152, 9);
        CoinsPopupBinding.sViewsWithIds.put(2131363151, 10);
        CoinsPopupBinding.sViewsWithIds.put(2131361916, 11);
        CoinsPopupBinding.sViewsWithIds.put(2131362170, 12);
        CoinsPopupBinding.sViewsWithIds.put(2131362175, 13);
    }

    public CoinsPopupBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, CoinsPopupBinding.sIncludes, CoinsPopupBinding.sViewsWithIds));
    }

    private CoinsPopupBinding(final DataBindingComponent dataBindingComponent, final View view, Object[] mapBindings) {
        // Slots 2 to 5 hold the included bindings created by mapBindings, not views, hence the
        // casts to binding types. Slot order differs from parameter order: the video item is slot
        // 3 and the background part is slot 2.
        super(dataBindingComponent, view, (FrameLayout)mapBindings[11], (View)mapBindings[12], (AppCompatImageView)mapBindings[13], (BottomPanelBaseBinding)mapBindings[3], (StretchTextBindingBase)mapBindings[4], (StretchTextBindingBase)mapBindings[5], (GetCoinsBgPartBinding)mapBindings[2], (View)mapBindings[9], (AppCompatTextView)mapBindings[8]);
        final FrameLayout container = (FrameLayout)mapBindings[11];
        final View backgroundView = (View)mapBindings[12];
        final AppCompatImageView iconImage = (AppCompatImageView)mapBindings[13];
        // Views without their own field are still type-checked
        final CardView cardView = (CardView)mapBindings[6];
        final BottomPanelBaseBinding videoPopItem = (BottomPanelBaseBinding)mapBindings[3];
        final StretchTextBindingBase diamondPopItemA = (StretchTextBindingBase)mapBindings[4];
        final StretchTextBindingBase diamondPopItemB = (StretchTextBindingBase)mapBindings[5];
        final GetCoinsBgPartBinding coinsBgPart = (GetCoinsBgPartBinding)mapBindings[2];
        final AppCompatTextView textView = (AppCompatTextView)mapBindings[10];
        final View dividerView = (View)mapBindings[9];
        final AppCompatTextView titleText = (AppCompatTextView)mapBindings[8];
        final StretchTextView stretchTextView = (StretchTextView)mapBindings[7];
        // setContainedBinding links each child to this binding, so a child's own rebind request is
        // routed through this one and runs inside its executeBindings.
        this.setContainedBinding(super.videoPopItem);
        this.setContainedBinding(super.diamondPopItemA);
        this.setContainedBinding(super.diamondPopItemB);
        this.setContainedBinding(super.coinsBgPart);
        ((ConstraintLayout)mapBindings[0]).setTag((Object)null);
        ((ConstraintLayout)mapBindings[1]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Each of these three callbacks accepts only field id 0 and records one bit: 0x1 for diamond
     * item A, 0x2 for B and 0x4 for the video item.
     */
    public final boolean onDiamondItemAChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    public final boolean onDiamondItemBChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    public final boolean onVideoPopItemChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flags are reset here. The actual work is running each child's pending
            // bindings in the order background part, video item, diamond A, diamond B.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn((ViewDataBinding)super.coinsBgPart);
        ViewDataBinding.executeBindingsOn((ViewDataBinding)super.videoPopItem);
        ViewDataBinding.executeBindingsOn((ViewDataBinding)super.diamondPopItemA);
        ViewDataBinding.executeBindingsOn((ViewDataBinding)super.diamondPopItemB);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work anywhere in the tree counts. Own flags are checked first, then each
            // child, stopping at the first that reports true.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (super.coinsBgPart.hasPendingBindings()) {
            return true;
        }
        if (super.videoPopItem.hasPendingBindings()) {
            return true;
        }
        if (super.diamondPopItemA.hasPendingBindings()) {
            return true;
        }
        if (super.diamondPopItemB.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is this binding's full-refresh mark. The children are invalidated too, so a
            // forced pass reaches every included layout once requestRebind schedules it.
            this.mDirtyFlags = 16L;
        }
        super.coinsBgPart.invalidateAll();
        super.videoPopItem.invalidateAll();
        super.diamondPopItemA.invalidateAll();
        super.diamondPopItemB.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local ids 0 to 3 map to diamond A, diamond B, the video item and the background part,
        // within the four fields the superclass constructor allocates. Any other id returns false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                final StretchTextBindingBase binding = (StretchTextBindingBase)object;
                return this.onDiamondItemAChanged(fieldId);
            }
            case 1: {
                final StretchTextBindingBase binding = (StretchTextBindingBase)object;
                return this.onDiamondItemBChanged(fieldId);
            }
            case 2: {
                final BottomPanelBaseBinding binding = (BottomPanelBaseBinding)object;
                return this.onVideoPopItemChanged(fieldId);
            }
            case 3: {
                final GetCoinsBgPartBinding binding = (GetCoinsBgPartBinding)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    // The background part's bit is 0x8. Like the others, it is set under the lock
                    // that executeBindings uses to clear the flags.
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
    }
}
