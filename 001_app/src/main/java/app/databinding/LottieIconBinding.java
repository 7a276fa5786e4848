/*
 * Binds the activity_voting_result layout, which watches no fields and pushes nothing into its
 * views. create maps eight slots from the inflated tree and casts seven of them to the base
 * class's view types. It then tags the root with the binding and requests a first rebind. The
 * dirty-flag methods only record whether that rebind is still pending.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

import mobi.elmerio.selvolix.R;

public final class LottieIconBinding extends LottieLayoutBinding {

    /**
     * Ids map to slots 1 to 7; slot 0 is the root ConstraintLayout, which is why create asks for 8
     * entries.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.subtitle_icon, 3);
        sViewsWithIds.put(R.id.badge_icon, 4);
        sViewsWithIds.put(R.id.loop_icon, 5);
        sViewsWithIds.put(R.id.loop_text, 6);
        sViewsWithIds.put(R.id.key_icon, 7);
    }

    /**
     * Set to -1 by create, narrowed to 0x1 by invalidateAll and cleared by executeBindings;
     * hasPendingBindings reports true for any nonzero value.
     */
    public long mDirtyFlags;

    public LottieIconBinding(@Nullable Object bindingComponent, @NonNull View root, LottieAnimationView bgView,
            @Nullable AppCompatImageView viewBadge, @Nullable AppCompatImageView viewIcon,
            @Nullable AppCompatImageView viewKey, @Nullable AppCompatImageView viewLoop, @Nullable AppCompatTextView viewText,
            @Nullable AppCompatTextView viewTitle) {
        super(bindingComponent, root, bgView, viewBadge, viewIcon, viewKey, viewLoop, viewText,
                viewTitle);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object data, int variableId) {
        return false;
    }

    /**
     * Builds the binding for layout activity_voting_result over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static LottieIconBinding create(DataBindingComponent component, View view) {
          // A slot whose id is absent from the inflated tree stays null, which the @Nullable
          // parameters allow.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, LottieIconBinding.sViewsWithIds);
          // Slots are passed in constructor order, not slot order: slot 4 (R.id.badge_icon)
          // becomes bgView, slot 6 becomes viewBadge, slot 1 becomes viewIcon, slot 3 viewKey,
          // slot 2 viewLoop, slot 7 viewText and slot 5 viewTitle.
          LottieIconBinding _binding = new LottieIconBinding(component, view, 
              (com.airbnb.lottie.LottieAnimationView) bindings[4]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
              );
          // All bits are set so the binding counts as pending from the moment it exists.
          _binding.mDirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          // Stores this binding on the root so it can be looked up from the view; the root's own
          // tag was cleared on the line above.
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
