/*
 * Concrete binding for a menu tip layout with sixteen views that have IDs, one of them a ViewStub,
 * and no variables or observed fields. create maps seventeen slots and wraps the stub in a
 * ViewStubProxy. It binds two included panels through ViewBindingCoinPanel, passes the pieces to
 * the base class and then links the proxy back to the new binding. executeBindings clears
 * dirtyFlags and runs the child binding reached through stub, if there is one; the other bind
 * methods only manage the flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import android.widget.Space;
import android.view.ViewStub;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import mobi.elmerio.selvolix.R;

public final class ItemMenuBinding extends ContentBindingBase {
    /**
     * Sixteen IDs take slots 1 to 16; slot 0 is the root.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.text_two, 1);
        viewIndexes.put(R.id.text_one, 2);
        viewIndexes.put(R.id.beta_badge, 3);
        viewIndexes.put(R.id.new_badge, 4);
        viewIndexes.put(R.id.subtitle, 5);
        viewIndexes.put(R.id.label_text, 6);
        viewIndexes.put(R.id.tag_guideline, 7);
        viewIndexes.put(R.id.title, 8);
        viewIndexes.put(R.id.important_icon, 9);
        viewIndexes.put(R.id.option_view, 10);
        viewIndexes.put(R.id.caption, 11);
        viewIndexes.put(R.id.icon_stub, 12);
        viewIndexes.put(R.id.right_slot, 13);
        viewIndexes.put(R.id.label_stub, 14);
        viewIndexes.put(R.id.left_slot, 15);
        viewIndexes.put(R.id.footer_view, 16);
    }

    public ItemMenuBinding(Object bindingComponent, View root, ConstraintLayout content, ConstraintLayout options, ConstraintLayout tags, AppCompatTextView subtitle, TextView title, TextView caption, View brand, AppCompatImageView important, ViewStubProxy iconStub, ViewBindingCoinPanel labelStub, ViewBindingCoinPanel rightSlot) {
        super(bindingComponent, root, content, options, tags, subtitle, title, caption, brand, important, iconStub, labelStub, rightSlot);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // A null child binding is skipped, so a pass before the child exists only clears the flag.
        ViewDataBinding viewDataBinding = this.stub.getBinding();
        if (viewDataBinding != null) {
            executeBindingsOn(viewDataBinding);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the pending bit is set; the stub's binding is not invalidated here.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localArgs, int localAttrId) {
        return false;
    }

    /**
     * Builds the binding for layout app_style_tab_main_tips over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ItemMenuBinding create(DataBindingComponent component, View view) {
          // Seventeen slots: the root in 0 and the sixteen views with IDs in 1 to 16.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, null, ItemMenuBinding.viewIndexes);
          Guideline guide8 = (Guideline) bindings[8];
          Space space7 = (Space) bindings[7];
          Guideline guide3 = (Guideline) bindings[3];
          Guideline guide6 = (Guideline) bindings[6];
          Guideline guide4 = (Guideline) bindings[4];
          ConstraintLayout layout14 = (ConstraintLayout) bindings[14];
          ConstraintLayout layout12 = (ConstraintLayout) bindings[12];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          AppCompatTextView text9 = (AppCompatTextView) bindings[9];
          TextView textView15 = (TextView) bindings[15];
          TextView textView13 = (TextView) bindings[13];
          View view11 = (View) bindings[11];
          AppCompatImageView image10 = (AppCompatImageView) bindings[10];
          ViewStub stub16 = (ViewStub) bindings[16];
          // The ViewStub is wrapped so the binding can inflate it later and still track the
          // binding.
          ViewStubProxy proxy = new ViewStubProxy(stub16);
          // included tip layouts may be absent in some configurations
          Object primaryTipView = bindings[2];
          // Slot 2 is checked with bindIconPanel, which throws NullPointerException naming the
          // first required child it cannot find; an empty slot gives null instead.
          ViewBindingCoinPanel primaryTip = primaryTipView != null ? ViewBindingCoinPanel.bindIconPanel((View) primaryTipView) : null;
          Object secondaryTipView = bindings[1];
          // Slot 1 goes through bindStatusPanel under the same rules.
          ViewBindingCoinPanel secondaryTip = secondaryTipView != null ? ViewBindingCoinPanel.bindStatusPanel((View) secondaryTipView) : null;
          Guideline guide5 = (Guideline) bindings[5];
          // Arguments in base order: slots 14, 12 and 0 as content, options and tags, 9 as
          // subtitle, 15 as title, 13 as caption, 11 as brand and 10 as important, then the proxy
          // and the two panels.
          ItemMenuBinding binding = new ItemMenuBinding(component, view, layout14, layout12, layout0, text9, textView15,
              textView13, view11, image10, proxy, primaryTip, secondaryTip);
          // Here the root is reached through view, the layout0 passed in, rather
          // than through bindings[0] directly. Both refer to the same view.
          binding.dirtyFlags = -1L;
          view.setTag(null);
          // Linked after the binding exists, so a binding inflated later from the stub can attach
          // to this one.
          proxy.setContainingBinding(binding);
          // Stores the binding on the root view, then invalidates so the first pass is scheduled.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
