/*
 * Concrete binding for the function entry and tips layout, built by the static create method.
 * create maps 18 slots by id, wraps the view stub in a proxy, and binds the two included layouts,
 * checking that one of them holds its three required children. It then passes everything to the
 * constructor in the base's order, clears the root tag, links the proxy back to this binding,
 * stores the binding on the root and requests a first bind. executeBindings forwards to the stub's
 * binding once the stub has been inflated.
 */
package app.databinding;

import app.ads.ViewHolderBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewbinding.ViewBindings;
import android.view.ViewStub;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.ui.binding.BindingHolder;

public final class ScreenMainBinding extends ScreenMainBaseBinding {
    /**
     * Slot 0 is the root, and the 17 entries fill slots 1 to 17, with slot 17 the view stub and
     * slots 1 and 2 the included layouts.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;
    public long pendingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEX_MAP = sparseIntArray;
        sparseIntArray.put(2131364107, 1);
        sparseIntArray.put(2131364106, 2);
        sparseIntArray.put(2131362365, 3);
        sparseIntArray.put(2131364159, 4);
        sparseIntArray.put(2131363143, 5);
        sparseIntArray.put(2131362370, 6);
        sparseIntArray.put(2131364166, 7);
        sparseIntArray.put(2131364160, 8);
        sparseIntArray.put(2131362143, 9);
        sparseIntArray.put(2131363706, 10);
        sparseIntArray.put(2131364082, 11);
        sparseIntArray.put(2131364039, 12);
        sparseIntArray.put(2131363372, 13);
        sparseIntArray.put(2131363962, 14);
        sparseIntArray.put(2131363371, 15);
        sparseIntArray.put(2131363961, 16);
        sparseIntArray.put(2131364098, 17);
    }

    public ScreenMainBinding(Object obj, View view, ConstraintLayout constraintLayout, View view2, View view3, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, TextView textView, TextView textView2, View view4, ViewStubProxy viewStubProxy, ViewHolderBinding bindingHolder, SingleChildBinding singleChildBinding, View view5) {
        super(obj, view, constraintLayout, view2, view3, constraintLayout2, constraintLayout3, constraintLayout4, textView, textView2, view4, viewStubProxy, bindingHolder, singleChildBinding, view5);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
        // The stub's binding exists only after the stub is inflated; until then getBinding returns
        // null and the forward is skipped.
        ViewStubProxy viewStubProxy = this.stubProxy;
        ViewDataBinding viewDataBinding = viewStubProxy.getBinding();
        if (viewDataBinding != null) {
            // This runs the nested binding's pending work in the same pass, so the inflated stub
            // content is bound together with this layout.
            executeBindingsOn(viewDataBinding);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Builds the binding for layout function_entry_and_tips over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ScreenMainBinding create(DataBindingComponent bindingComponent, View view) {
                    // 18 covers the root plus the 17 table entries; views absent from the inflated
                    // layout leave null slots, which the included-layout code below allows for.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 18, null, ScreenMainBinding.VIEW_INDEX_MAP);
                    ConstraintLayout layout9 = (ConstraintLayout) bindings[9];
                    View view3 = (View) bindings[3];
                    AppCompatTextView text6 = (AppCompatTextView) bindings[6];
                    View view5 = (View) bindings[5];
                    ConstraintLayout layout15 = (ConstraintLayout) bindings[15];
                    ConstraintLayout layout13 = (ConstraintLayout) bindings[13];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    AppCompatTextView text10 = (AppCompatTextView) bindings[10];
                    TextView text16 = (TextView) bindings[16];
                    TextView text14 = (TextView) bindings[14];
                    View view12 = (View) bindings[12];
                    AppCompatImageView image11 = (AppCompatImageView) bindings[11];
                    ViewStub stub17 = (ViewStub) bindings[17];
                    // The proxy is built for the stub found at slot 17, and its inflated binding
                    // is picked up later in executeBindings.
                    ViewStubProxy stubProxy = new ViewStubProxy(stub17);
                    Object includedView = bindings[2];
                    // When slot 2 is empty, the included binding is passed as null instead of
                    // raising an error.
                    ViewHolderBinding included2 = includedView != null ? ViewHolderBinding.bind((View) includedView) : null;
                    Object entryObject = bindings[1];
                    // The value stays null when slot 1 is empty; only a present view with a
                    // missing child raises the error below.
                    SingleChildBinding singleChild1 = null;
                    if (entryObject != null) {
                        View entryView = (View) entryObject;
                        // The included layout must contain all three of these views.
                        int missingId = 2131362776;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(entryView, 2131362776) != null) {
                            missingId = 2131362903;
                            if ((AppCompatImageView) ViewBindings.findChildViewById(entryView, 2131362903) != null) {
                                missingId = 2131363933;
                                if ((AppCompatTextView) ViewBindings.findChildViewById(entryView, 2131363933) != null) {
                                    singleChild1 = new SingleChildBinding((ConstraintLayout) entryView);
                                }
                            }
                        }
                        if (singleChild1 == null) {
                            // getResourceName gives the readable resource name of the first absent
                            // child for the message.
                            throw new NullPointerException("Missing required view with ID: "
                                    .concat(entryView.getResources().getResourceName(missingId)));
                        }
                    }
                    View view4 = (View) bindings[4];
                    AppCompatTextView text8 = (AppCompatTextView) bindings[8];
                    AppCompatTextView text7 = (AppCompatTextView) bindings[7];
                    // The root ConstraintLayout from slot 0 goes in as the fourth layout,
                    // bannerLayout, while the text from slot 16 becomes nameText and slot 14
                    // becomes levelText.
                    ScreenMainBinding binding = new ScreenMainBinding(bindingComponent, view, layout9, view3, view5, layout15, layout13,
                            rootLayout, text16, text14, view12, stubProxy, included2, singleChild1, view4);
                    // -1 marks everything dirty until invalidateAll sets it to 1 below.
                    binding.pendingFlags = -1L;
                    // Here the root view itself, slot 0 of the map, has its layout tag cleared.
                    view.setTag(null);
                    // The proxy needs its containing binding before the stub is inflated, so that
                    // its inflate listener can create the nested binding that executeBindings
                    // forwards to.
                    binding.stubProxy.setContainingBinding(binding);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
    }
}
