/*
 * Binds the function_tab_main_tips layout, which contains a view stub and two included layouts and
 * watches no fields. create maps 23 slots from the view tree, binds the two includes when present,
 * wraps the stub in a ViewStubProxy and hands everything to the base class. The proxy is told its
 * containing binding, so a layout inflated later from the stub is tied to this binding.
 * executeBindings forwards to that stub binding once it exists. Dirty tracking is a single bit
 * that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import app.ads.ViewHolderBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import android.widget.Space;
import android.view.ViewStub;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.ui.binding.BindingHolder;
import mobi.elmerio.selvolix.R;

public final class HomeScreenBinding extends ShareLayoutBinding {

    /**
     * Gives one slot per view id; slot 0 is the root, so 22 ids need 23 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wrapper_main, 1);
        sViewsWithIds.put(R.id.wrapper_share, 2);
        sViewsWithIds.put(R.id.view_bg, 3);
        sViewsWithIds.put(R.id.view_sticker, 4);
        sViewsWithIds.put(R.id.view_button, 5);
        sViewsWithIds.put(R.id.view_share, 6);
        sViewsWithIds.put(R.id.view_coin, 7);
        sViewsWithIds.put(R.id.view_diamond, 8);
        sViewsWithIds.put(R.id.view_box, 9);
        sViewsWithIds.put(R.id.text_box_title, 10);
        sViewsWithIds.put(R.id.text_box_count, 11);
        sViewsWithIds.put(R.id.image_box_progress, 12);
        sViewsWithIds.put(R.id.view_friend, 13);
        sViewsWithIds.put(R.id.panel_coin, 14);
        sViewsWithIds.put(R.id.text_sticker_num, 15);
        sViewsWithIds.put(R.id.text_share_count, 16);
        sViewsWithIds.put(R.id.text_coin, 17);
        sViewsWithIds.put(R.id.image_add_coin, 18);
        sViewsWithIds.put(R.id.image_coin_box, 19);
        sViewsWithIds.put(R.id.image_add_diamond, 20);
        sViewsWithIds.put(R.id.image_diamond_box, 21);
        sViewsWithIds.put(R.id.text_diamond, 22);
    }

    /**
     * Nonzero while a rebind is pending; create starts it at -1, and invalidateAll narrows it to
     * 0x1.
     */
    public long mDirtyFlags;

    public HomeScreenBinding(@Nullable Object bindingComponent, @NonNull View root, ConstraintLayout layoutContainer, View viewCoin,
            View viewDiamond, @Nullable View viewBtn, @Nullable View viewShare, ConstraintLayout layoutCoin,
            ConstraintLayout layoutDiamond, ConstraintLayout wrapperMain, TextView textMission,
            TextView textAlbum, @Nullable View viewAlbum, ViewStubProxy stubConfirm,
            ViewHolderBinding layoutShare, ChildrenBinding layoutBottom) {
        // Everything is forwarded; the base class receives the views, the stub proxy and both
        // included bindings.
        super(bindingComponent, root, layoutContainer, viewCoin, viewDiamond, viewBtn, viewShare, layoutCoin,
                layoutDiamond, wrapperMain, textMission, textAlbum, viewAlbum, stubConfirm, layoutShare,
                layoutBottom);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // getBinding returns null until the stub is inflated, so this step does nothing before
        // that point and afterwards rebinds the stub's own layout.
        ViewDataBinding stubBinding = stubProxy.getBinding();
        if (stubBinding != null) {
            executeBindingsOn(stubBinding);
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
        // Asks the library to run executeBindings on a later pass rather than immediately.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object data, int variableId) {
        return false;
    }

    /**
     * Builds the binding for layout function_tab_main_tips over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static HomeScreenBinding create(DataBindingComponent bindingComponent, View view) {
                    // mapBindings fills slots by id; a slot whose id is absent from the tree stays
                    // null.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 23, null, HomeScreenBinding.sViewsWithIds);
                    Guideline guideline6 = (Guideline) bindings[6];
                    ConstraintLayout layout14 = (ConstraintLayout) bindings[14];
                    Guideline guideline3 = (Guideline) bindings[3];
                    Guideline guideline5 = (Guideline) bindings[5];
                    Guideline guideline4 = (Guideline) bindings[4];
                    Space space11 = (Space) bindings[11];
                    Space space12 = (Space) bindings[12];
                    View view10 = (View) bindings[10];
                    View view7 = (View) bindings[7];
                    View view9 = (View) bindings[9];
                    View view8 = (View) bindings[8];
                    ConstraintLayout layout20 = (ConstraintLayout) bindings[20];
                    ConstraintLayout layout18 = (ConstraintLayout) bindings[18];
                    Space space13 = (Space) bindings[13];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    AppCompatTextView text15 = (AppCompatTextView) bindings[15];
                    TextView text21 = (TextView) bindings[21];
                    TextView text19 = (TextView) bindings[19];
                    View view17 = (View) bindings[17];
                    AppCompatImageView image16 = (AppCompatImageView) bindings[16];
                    // The stub slot is wrapped in a proxy rather than bound directly, because the
                    // stub is replaced by its inflated layout later.
                    ViewStub stub22 = (ViewStub) bindings[22];
                    ViewStubProxy stubProxy = new ViewStubProxy(stub22);
                    Object includedView = bindings[2];
                    // Included layouts come back from mapBindings as their root views; each one is
                    // bound with its own binding class, or left null when its slot is empty.
                    ViewHolderBinding included2 = includedView != null ? ViewHolderBinding.bind((View) includedView) : null;
                    Object childrenView = bindings[1];
                    ChildrenBinding children1 = childrenView != null ? ChildrenBinding.bind((View) childrenView) : null;
                    // Argument order follows the constructor, not slot order: slot 14 becomes
                    // layoutContainer, slots 10, 7, 9 and 8 come next, and the root in slot 0
                    // becomes wrapperMain.
                    HomeScreenBinding binding = new HomeScreenBinding(bindingComponent, view, layout14, view10, view7, view9, view8,
                            layout20, layout18, rootLayout, text21, text19, view17, stubProxy, included2, children1);
                    binding.mDirtyFlags = -1L;
                    // Clears the tag that mapBindings read, before setRootTag below stores this
                    // binding on the view.
                    view.setTag(null);
                    // Lets the proxy attach the binding created when the stub is inflated to this
                    // one, which executeBindings relies on.
                    binding.stubProxy.setContainingBinding(binding);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
    }
}
