/*
 * Binds one inflated layout to typed view references and has no data variables. create maps the
 * tagged root and the id-marked views into a nine-slot array, gives four of them to the base
 * class, then marks the binding dirty. dirtyFlags is the only state: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it, each under the
 * binding's own lock.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.widget.Space;
import mobi.elmerio.selvolix.view.StretchTextView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public final class AvatarPreviewBinding extends AvatarItemBindingBase {

    /**
     * Shared by every instance. mapBindings looks up each view's id here to find its slot, which
     * is one of 1 to 8 of the nine-slot array; slot 0 holds the root.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending. The methods below read and write it under synchronized
     * (this), while create sets it directly.
     */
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
            // Reading under the lock means a flag that invalidateAll set on another thread is seen
            // here.
            if (dirtyFlags != 0) {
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
        // requestRebind lets the data binding library schedule a pass that ends in
        // executeBindings, which clears the flag again.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change report never marks this binding dirty.
        return false;
    }

    public AvatarPreviewBinding(Object b, View root,
            RoundCornerImageView avatarView, View dividerView, View endDivider,
            AppCompatTextView infoView) {
        super(b, root, avatarView, dividerView, endDivider, infoView);
    }

    static {
        // view id -> binding index
        sViewIds.put(2131363344, 1);
        sViewIds.put(2131362754, 2);
        sViewIds.put(2131363341, 3);
        sViewIds.put(2131363343, 4);
        sViewIds.put(2131363342, 5);
        sViewIds.put(2131363350, 6);
        sViewIds.put(2131363346, 7);
        sViewIds.put(2131363347, 8);
    }

    /**
     * Builds the binding for layout tab_guidance_profile over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static AvatarPreviewBinding create(DataBindingComponent component, View view) {
                    // Walks the inflated tree once and fills 9 slots: slot 0 is the root
                    // ConstraintLayout and slots 1 to 8 come from sViewIds.
                    Object[] mapBindings20 = ViewDataBinding.mapBindings(component, view, 9, null, AvatarPreviewBinding.sViewIds);
                    // Each cast throws ClassCastException if the layout puts a different view type
                    // in that slot.
                    RoundCornerImageView roundImage2 = (RoundCornerImageView) mapBindings20[2];
                    View view3 = (View) mapBindings20[3];
                    AppCompatImageView imageView5 = (AppCompatImageView) mapBindings20[5];
                    Space space4 = (Space) mapBindings20[4];
                    View view1 = (View) mapBindings20[1];
                    AppCompatTextView textView7 = (AppCompatTextView) mapBindings20[7];
                    AppCompatTextView textView8 = (AppCompatTextView) mapBindings20[8];
                    StretchTextView stretchText6 = (StretchTextView) mapBindings20[6];
                    // Slot order differs from argument order: avatarView comes from slot 2,
                    // dividerView from 3, endDivider from 1 and infoView from 8.
                    AvatarPreviewBinding avatarPreview = new AvatarPreviewBinding(component, view, roundImage2, view3, view1, textView8);
                    // Sets all bits, but invalidateAll below replaces the value with 1, so the
                    // binding leaves create with dirtyFlags 1 and a rebind requested.
                    avatarPreview.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings20[0]).setTag(null);
                    // setRootTag stores this binding on the root view so the library can find it
                    // again from that view.
                    avatarPreview.setRootTag(view);
                    avatarPreview.invalidateAll();
        return avatarPreview;
    }
}
