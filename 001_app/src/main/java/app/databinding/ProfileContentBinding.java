/*
 * Concrete TabMainTipsBinding for a layout that holds a ViewStub and two nested bindings. create
 * maps the inflated tree into seventeen slots and wraps the stub in a ViewStubProxy. It builds the
 * coin panel and children bindings from their slots when those views are present, and passes all
 * of these with several views to the superclass. The stub proxy is linked back to this binding so
 * that a stub inflated later can be bound. executeBindings clears this binding's dirty flag, then
 * runs the stub's binding if one exists.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import android.view.ViewStub;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public final class ProfileContentBinding extends TabMainTipsBinding {

    /**
     * Maps each view id to its slot, 1 to 16. Slots 1 and 2 hold the views that are wrapped as
     * nested bindings, and slot 16 holds the ViewStub.
     */
    public static final SparseIntArray sViewIdIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdIndexes = sparseIntArray;
        sparseIntArray.put(2131364107, 1);
        sViewIdIndexes.put(2131364106, 2);
        sViewIdIndexes.put(2131362560, 3);
        sViewIdIndexes.put(2131362364, 4);
        sViewIdIndexes.put(2131364158, 5);
        sViewIdIndexes.put(2131363142, 6);
        sViewIdIndexes.put(2131362145, 7);
        sViewIdIndexes.put(2131362080, 8);
        sViewIdIndexes.put(2131363706, 9);
        sViewIdIndexes.put(2131364082, 10);
        sViewIdIndexes.put(2131364039, 11);
        sViewIdIndexes.put(2131363372, 12);
        sViewIdIndexes.put(2131363962, 13);
        sViewIdIndexes.put(2131363371, 14);
        sViewIdIndexes.put(2131363961, 15);
        sViewIdIndexes.put(2131364098, 16);
    }

    public ProfileContentBinding(Object obj, View view, View view2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, AppCompatTextView appCompatTextView, TextView textView, TextView textView2, View view3, AppCompatImageView appCompatImageView, ViewStubProxy viewStubProxy, ViewBindingCoinPanel viewBindingCoinPanel, ChildrenBinding childrenBinding) {
        super(obj, view, view2, constraintLayout, constraintLayout2, constraintLayout3, appCompatTextView, textView, textView2, view3, appCompatImageView, viewStubProxy, viewBindingCoinPanel, childrenBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // getBinding returns null until the stub has been inflated with a binding, so before that
        // only this binding's flag is cleared.
        ViewDataBinding viewDataBinding = this.stubProxy.getBinding();
        if (viewDataBinding != null) {
            // executeBindingsOn runs the child's pending bindings within this binding's pass.
            executeBindingsOn(viewDataBinding);
        }
    }

    /**
     * Builds the binding for layout tab_main_tips over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ProfileContentBinding create(DataBindingComponent component, View view) {
                    // No included layouts are given, so the nested views are found by id like any
                    // other view and wrapped by hand below.
                    Object[] mapBindings23 = ViewDataBinding.mapBindings(component, view, 17, null, ProfileContentBinding.sViewIdIndexes);
                    Guideline guideline8 = (Guideline) mapBindings23[8];
                    View view7 = (View) mapBindings23[7];
                    Guideline guideline4 = (Guideline) mapBindings23[4];
                    Guideline guideline3 = (Guideline) mapBindings23[3];
                    Guideline guideline6 = (Guideline) mapBindings23[6];
                    ConstraintLayout layout14 = (ConstraintLayout) mapBindings23[14];
                    ConstraintLayout layout12 = (ConstraintLayout) mapBindings23[12];
                    ConstraintLayout layout0 = (ConstraintLayout) mapBindings23[0];
                    AppCompatTextView textView9 = (AppCompatTextView) mapBindings23[9];
                    TextView textView15 = (TextView) mapBindings23[15];
                    TextView textView13 = (TextView) mapBindings23[13];
                    View view11 = (View) mapBindings23[11];
                    AppCompatImageView imageView10 = (AppCompatImageView) mapBindings23[10];
                    ViewStub stub16 = (ViewStub) mapBindings23[16];
                    // The superclass holds this proxy, and it reaches the stub's binding once the
                    // stub is inflated.
                    ViewStubProxy stubProxy = new ViewStubProxy(stub16);
                    Object coinPanelView = mapBindings23[2];
                    // A missing view leaves the coin panel binding null rather than failing; the
                    // same holds for the children binding below.
                    ViewBindingCoinPanel coinPanel = coinPanelView != null ? ViewBindingCoinPanel.bindIconPanel((View) coinPanelView) : null;
                    Object childrenView = mapBindings23[1];
                    ChildrenBinding children = childrenView != null ? ChildrenBinding.bindChecked((View) childrenView) : null;
                    Guideline guideline5 = (Guideline) mapBindings23[5];
                    // The root view itself, slot 0, is passed as the third of the three layouts,
                    // after slots 14 and 12.
                    ProfileContentBinding tips = new ProfileContentBinding(component, view, view7, layout14, layout12,
                            layout0, textView9, textView15, textView13, view11, imageView10, stubProxy, coinPanel, children);
                    tips.dirtyFlags = -1L;
                    // Clears the tag that mapBindings relied on, before the root is retagged with
                    // this binding.
                    view.setTag(null);
                    // This must follow construction so the proxy can point stub bindings at their
                    // containing binding when the stub inflates.
                    tips.stubProxy.setContainingBinding(tips);
                    // Tags the root directly under the dataBinding key instead of calling
                    // setRootTag.
                    view.setTag(R.id.dataBinding, tips);
                    tips.invalidateAll();
        return tips;
    }
}
