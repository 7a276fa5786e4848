/*
 * Binds a layout to typed views and has no data variables. create maps the inflated tree into
 * eight slots, gives the avatar image and two views to RoundAvatarBindingBase, and schedules a
 * first rebind. A single dirtyFlags value, guarded by the binding's lock in the methods below,
 * records whether a rebind is pending, and observable field changes are ignored.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public final class AvatarPreviewLayoutBinding extends RoundAvatarBindingBase {

    /**
     * Shared by all instances; mapBindings places each matching view in slots 1 to 7 and leaves
     * slot 0 for the root.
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
                // Any nonzero value means pending, whether it is 1 from invalidateAll or -1 from
                // create.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since this binding observes nothing.
        return false;
    }

    public AvatarPreviewLayoutBinding(Object b, View root,
            RoundCornerImageView avatar, View avatarContainer, View innerDivider) {
        super(b, root, avatar, avatarContainer, innerDivider);
    }

    static {
        // view id -> binding index
        sViewIds.put(2131362783, 1);
        sViewIds.put(2131362754, 2);
        sViewIds.put(2131362755, 3);
        sViewIds.put(2131362761, 4);
        sViewIds.put(2131363963, 5);
        sViewIds.put(2131362996, 6);
        sViewIds.put(2131363014, 7);
    }

    /**
     * Builds the binding for layout layout_recommend_guide_avatar over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static AvatarPreviewLayoutBinding create(DataBindingComponent component, View view) {
                    // The eight slots hold the root at 0 and the id-marked views at 1 to 7.
                    Object[] mapBindings2 = ViewDataBinding.mapBindings(component, view, 8, null, AvatarPreviewLayoutBinding.sViewIds);
                    RoundCornerImageView roundImage2 = (RoundCornerImageView) mapBindings2[2];
                    AppCompatImageView imageView3 = (AppCompatImageView) mapBindings2[3];
                    AppCompatImageView imageView4 = (AppCompatImageView) mapBindings2[4];
                    LottieAnimationView lottie1 = (LottieAnimationView) mapBindings2[1];
                    View view6 = (View) mapBindings2[6];
                    View view7 = (View) mapBindings2[7];
                    AppCompatTextView textView5 = (AppCompatTextView) mapBindings2[5];
                    // avatar is slot 2, avatarContainer slot 6 and innerDivider slot 7; a wrong
                    // view type in any slot makes the casts above throw ClassCastException.
                    AvatarPreviewLayoutBinding avatarBinding = new AvatarPreviewLayoutBinding(component, view, roundImage2, view6, view7);
                    // invalidateAll overwrites this with 1 before create returns.
                    avatarBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings2[0]).setTag(null);
                    // Links the root view to this binding so the library can look it up later.
                    avatarBinding.setRootTag(view);
                    avatarBinding.invalidateAll();
        return avatarBinding;
    }
}
