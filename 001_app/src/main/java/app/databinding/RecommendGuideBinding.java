/*
 * Parent binding for a layout built from five included layouts, each with its own child binding
 * held by FooterBinding. create maps the root and the includes into six slots, registers each
 * non-null child as contained, tags the root and schedules the first rebind. Pending state spreads
 * over this binding and its children: hasPendingBindings asks each in turn, invalidateAll resets
 * all of them, and executeBindings clears its own flags and then runs each child's bindings in a
 * fixed order. A field change reported for a child sets one bit per child in dirtyFlags.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

public final class RecommendGuideBinding extends FooterBinding {

    /**
     * Describes which included layout goes in which slot under root slot 0, so mapBindings can
     * create the child bindings.
     */
    public static final IncludedLayouts includedLayouts;
    /**
     * Bits 1, 2, 4, 8 and 16 mark a changed child, and 32 is set by invalidateAll; for example, a
     * clothes change followed by a game change leaves 1 | 4 = 5.
     */
    public long dirtyFlags;

    static {
        IncludedLayouts includedLayouts2 = new IncludedLayouts(6);
        includedLayouts = includedLayouts2;
        // Layout names and layout ids pair up by position with slots 1 to 5, so avatar lands in
        // slot 1 and game in slot 5. The three arrays must keep the same length and order.
        includedLayouts2.setIncludes(0, new String[]{"layout_recommend_guide_avatar", "layout_recommend_guide_clothes", "layout_recommend_guide_vote", "layout_recommend_guide_photo", "layout_recommend_guide_game"}, new int[]{1, 2, 3, 4, 5}, new int[]{2131558904, 2131558905, 2131558908, 2131558907, 2131558906});
    }

    public RecommendGuideBinding(Object obj, View view, RoundAvatarBindingBase roundAvatarBindingBase, LayoutRecommendGuideClothesBinding viewBindingBase6, IconTripleViewBinding iconTripleViewBinding, IconRowBinding iconRowBinding, StickerBinding stickerBinding) {
        super(obj, view, roundAvatarBindingBase, viewBindingBase6, iconTripleViewBinding, iconRowBinding, stickerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock and the children outside it, and the first pending
        // one ends the check.
        if (this.sheetBinding.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.emptyBinding.hasPendingBindings()) {
            return true;
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.iconBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 sits above the five per-child bits, so it never collides with them.
            this.dirtyFlags = 32;
        }
        // Children are invalidated too, so each one reports pending work until its own bindings
        // run.
        this.sheetBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.emptyBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        this.iconBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        LayoutRecommendGuideClothesBinding viewBindingBase6;
        IconRowBinding iconRowBinding;
        StickerBinding stickerBinding;
        RoundAvatarBindingBase roundAvatarBindingBase;
        IconTripleViewBinding iconTripleViewBinding;
        // The field id selects the handler: 0 goes to onChangeClothes with bit 1, 1 to
        // onChangePhoto with 2, 2 to onChangeGame with 4, 3 to onChangeAvatar with 8, and 4 sets
        // 16 inline.
        switch (i) {
            case 0:
                viewBindingBase6 = (LayoutRecommendGuideClothesBinding) obj;
                return onChangeClothes(i2);
            case 1:
                iconRowBinding = (IconRowBinding) obj;
                return onChangePhoto(i2);
            case 2:
                stickerBinding = (StickerBinding) obj;
                return onChangeGame(i2);
            case 3:
                roundAvatarBindingBase = (RoundAvatarBindingBase) obj;
                return onChangeAvatar(i2);
            case 4:
                iconTripleViewBinding = (IconTripleViewBinding) obj;
                // Only a change id of zero counts; any other id returns false and leaves the flags
                // as they were.
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public final boolean onChangeAvatar(int i) {
        // As in the other change handlers, an id of zero sets this child's bit and reports the
        // change as handled.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeClothes(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePhoto(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeGame(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Each child runs after this binding's flags are cleared, in the same order that
        // hasPendingBindings checks them.
        executeBindingsOn(this.sheetBinding);
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.emptyBinding);
        executeBindingsOn(this.footerBinding);
        executeBindingsOn(this.iconBinding);
    }

    /**
     * Builds the binding for layout fragment_guidance_recommend over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static RecommendGuideBinding create(DataBindingComponent component, View view) {
          Object includedLayouts = RecommendGuideBinding.includedLayouts;
          // Passes the include table and no id table, so apart from the root only the five
          // included layouts fill slots.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, RecommendGuideBinding.includedLayouts, null);
          RoundAvatarBindingBase firstPart = (RoundAvatarBindingBase) bindings[1];
          LayoutRecommendGuideClothesBinding secondPart = (LayoutRecommendGuideClothesBinding) bindings[2];
          // Slots are read as 5, 4 and 3 for the third to fifth constructor arguments, matching
          // the types the superclass expects.
          IconTripleViewBinding thirdPart = (IconTripleViewBinding) bindings[5];
          IconRowBinding fourthPart = (IconRowBinding) bindings[4];
          StickerBinding fifthPart = (StickerBinding) bindings[3];
          RecommendGuideBinding binding = new RecommendGuideBinding(component, view, firstPart, secondPart, thirdPart, fourthPart, fifthPart);
          binding.dirtyFlags = -1L;
          ViewDataBinding firstChild = firstPart;
          if (firstChild != null) {
            // Registering a child routes its rebind requests through this binding.
            binding.setContainedBinding(firstChild);
          }
          ViewDataBinding secondChild = secondPart;
          if (secondChild != null) {
            binding.setContainedBinding(secondChild);
          }
          ViewDataBinding thirdChild = thirdPart;
          if (thirdChild != null) {
            binding.setContainedBinding(thirdChild);
          }
          ViewDataBinding fourthChild = fourthPart;
          if (fourthChild != null) {
            binding.setContainedBinding(fourthChild);
          }
          ViewDataBinding fifthChild = fifthPart;
          if (fifthChild != null) {
            binding.setContainedBinding(fifthChild);
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          // Sets bit 32, invalidates every child and requests the first rebind.
          binding.invalidateAll();
          return binding;
    }
}
