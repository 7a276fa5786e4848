/*
 * Binds the dress-up game screen's layout: 59 view slots, two of them included layouts whose own
 * bindings are nested in this one. The constructor maps the root once and passes 46 of the slots
 * to FullScreenBinding. It then attaches the two nested bindings and marks everything dirty. After
 * that, invalidateAll, hasPendingBindings and executeBindings each act on this binding's own flag
 * bits and then on the two nested bindings. onFieldChange turns a change reported by a nested
 * binding into a dirty bit here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import mobi.elmerio.selvolix.game.map.view.OuterStrokeTextView;
import mobi.elmerio.selvolix.view.CustomProgressView;

public final class ActivityDressUpGameBinding extends FullScreenBinding {

    /**
     * Describes which slots hold included layouts, so that mapBindings builds a nested binding for
     * them instead of returning a bare view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is set by a change in the banner include, bit 2 by a change in the guidance include,
     * and bit 4 by invalidateAll. All bits set (-1) means everything is pending.
     */
    public long dirtyFlags;

    static {
        // The size must match the 59 slots that mapBindings is asked for in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(59);
        // Inside the root (slot 0), the two named layouts go to slots 1 and 2, matched by position
        // with the two layout ids.
        sIncludes.setIncludes(0, new String[]{"layout_game_banner_ad_container", "layout_game_guidance"}, new int[]{1, 2}, new int[]{2131558881, 2131558882});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362634, 3);
        sViewsWithIds.put(2131362691, 4);
        sViewsWithIds.put(2131363778, 5);
        sViewsWithIds.put(2131362711, 6);
        sViewsWithIds.put(2131362712, 7);
        sViewsWithIds.put(2131362718, 8);
        sViewsWithIds.put(2131364022, 9);
        sViewsWithIds.put(2131362714, 10);
        sViewsWithIds.put(2131364056, 11);
        sViewsWithIds.put(2131363252, 12);
        sViewsWithIds.put(2131363253, 13);
        sViewsWithIds.put(2131362713, 14);
        sViewsWithIds.put(2131364058, 15);
        sViewsWithIds.put(2131362716, 16);
        sViewsWithIds.put(2131362717, 17);
        sViewsWithIds.put(2131362715, 18);
        sViewsWithIds.put(2131362568, 19);
        sViewsWithIds.put(2131362719, 20);
        sViewsWithIds.put(2131363779, 21);
        sViewsWithIds.put(2131362720, 22);
        sViewsWithIds.put(2131362856, 23);
        sViewsWithIds.put(2131362859, 24);
        sViewsWithIds.put(2131362949, 25);
        sViewsWithIds.put(2131362744, 26);
        sViewsWithIds.put(2131362746, 27);
        sViewsWithIds.put(2131363412, 28);
        sViewsWithIds.put(2131364040, 29);
        sViewsWithIds.put(2131363413, 30);
        sViewsWithIds.put(2131363225, 31);
        sViewsWithIds.put(2131363848, 32);
        sViewsWithIds.put(2131363847, 33);
        sViewsWithIds.put(2131362941, 34);
        sViewsWithIds.put(2131363511, 35);
        sViewsWithIds.put(2131362800, 36);
        sViewsWithIds.put(2131364057, 37);
        sViewsWithIds.put(2131362801, 38);
        sViewsWithIds.put(2131364046, 39);
        sViewsWithIds.put(2131363758, 40);
        sViewsWithIds.put(2131362655, 41);
        sViewsWithIds.put(2131362635, 42);
        sViewsWithIds.put(2131363712, 43);
        sViewsWithIds.put(2131364055, 44);
        sViewsWithIds.put(2131364128, 45);
        sViewsWithIds.put(2131362946, 46);
        sViewsWithIds.put(2131363979, 47);
        sViewsWithIds.put(2131364068, 48);
        sViewsWithIds.put(2131362745, 49);
        sViewsWithIds.put(2131362610, 50);
        sViewsWithIds.put(2131364061, 51);
        sViewsWithIds.put(2131362950, 52);
        sViewsWithIds.put(2131363806, 53);
        sViewsWithIds.put(2131362779, 54);
        sViewsWithIds.put(2131363876, 55);
        sViewsWithIds.put(2131362631, 56);
        sViewsWithIds.put(2131363098, 57);
        sViewsWithIds.put(2131363100, 58);
    }

    public ActivityDressUpGameBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the views from the root exactly once; the private constructor then takes all fields
        // from that one array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }

    private ActivityDressUpGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 arrive as the nested FrameBaseBinding and RewardDialogBaseBinding, not as
        // views. Every other cast has to match the view type found in that slot, otherwise
        // construction throws ClassCastException.
        super(bindingComponent, root, (AppCompatImageView) bindings[56], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[41], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[6], (LottieAnimationView) bindings[7], (LottieAnimationView) bindings[14], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[18], (LottieAnimationView) bindings[16], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[8], (LottieAnimationView) bindings[20], (AppCompatTextView) bindings[22], (AppCompatImageView) bindings[26], (AppCompatTextView) bindings[27], (AppCompatTextView) bindings[36], (AppCompatTextView) bindings[38], (AppCompatTextView) bindings[23], (AppCompatImageView) bindings[24], (AppCompatImageView) bindings[34], (AppCompatImageView) bindings[25], (ConstraintLayout) bindings[57], (AppCompatImageView) bindings[58], (ConstraintLayout) bindings[31], (RecyclerView) bindings[28], (RecyclerView) bindings[30], (AppCompatTextView) bindings[43], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[33], (OuterStrokeTextView) bindings[32], (AppCompatTextView) bindings[47], (ConstraintLayout) bindings[9], (FrameBaseBinding) bindings[1], (ConstraintLayout) bindings[29], (ConstraintLayout) bindings[39], (ConstraintLayout) bindings[44], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[37], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[51], (RewardDialogBaseBinding) bindings[2], (ConstraintLayout) bindings[48], (ConstraintLayout) bindings[45]);
        // Marks every bit pending until the first executeBindings.
        this.dirtyFlags = -1;
        // these views are not kept by the base binding, only their types are checked
        Guideline guideline = (Guideline) bindings[19];
        AppCompatImageView imageView = (AppCompatImageView) bindings[50];
        AppCompatImageView secondImageView = (AppCompatImageView) bindings[42];
        AppCompatImageView thirdImageView = (AppCompatImageView) bindings[49];
        CustomProgressView progressView = (CustomProgressView) bindings[54];
        AppCompatImageView fourthImageView = (AppCompatImageView) bindings[46];
        AppCompatImageView fifthImageView = (AppCompatImageView) bindings[52];
        Guideline secondGuideline = (Guideline) bindings[12];
        Guideline thirdGuideline = (Guideline) bindings[13];
        Space space = (Space) bindings[35];
        AppCompatTextView textView = (AppCompatTextView) bindings[40];
        AppCompatTextView secondTextView = (AppCompatTextView) bindings[53];
        AppCompatTextView thirdTextView = (AppCompatTextView) bindings[55];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setContainedBinding makes this binding the owner of the nested one, so its rebinds run
        // through this binding's executeBindings.
        if (this.includedToolbar != null) {
            setContainedBinding(this.includedToolbar);
        }
        if (this.includedFooter != null) {
            setContainedBinding(this.includedFooter);
        }
        setRootTag(root);
        // Also invalidates the two nested bindings and schedules the first rebind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the lock before any work, so a change reported while the
            // includes rebind sets it again rather than getting lost.
            this.dirtyFlags = 0;
        }
        // Nothing of this binding's own is bound, so executing only passes down to the two nested
        // bindings.
        executeBindingsOn(this.includedToolbar);
        executeBindingsOn(this.includedFooter);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when this binding's bits are set or when either nested binding still has
            // work, checked in that order.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, overwriting the change bits 1 and 2, because a full invalidation
            // covers them.
            this.dirtyFlags = 4;
        }
        // The nested bindings are invalidated too, so that the next executeBindings rebinds them
        // completely.
        this.includedToolbar.invalidateAll();
        this.includedFooter.invalidateAll();
        requestRebind();
    }

    // field 0 is the banner include, field 1 the guidance include
    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // localFieldId 0 and 1 match bits 1 and 2 of dirtyFlags; any other id is ignored and
        // reports no change.
        switch (localFieldId) {
            case 0:
                FrameBaseBinding bannerBinding = (FrameBaseBinding) obj;
                return onStateFieldChanged(i);
            case 1:
                RewardDialogBaseBinding guidanceBinding = (RewardDialogBaseBinding) obj;
                // Only field id 0 counts, which marks the nested binding as changed as a whole; a
                // change to a single property of it does not dirty this binding.
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean onStateFieldChanged(int state) {
        // Same rule as for the guidance include: only field id 0 marks the banner include as
        // changed.
        if (state != 0) {
            return false;
        }
        synchronized (this) {
            // Sets bit 1 next to whatever bits are already pending, and returns true so that a
            // rebind is requested.
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
