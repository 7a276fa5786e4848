/*
 * Concrete binding over 22 mapped slots. VIEW_IDS sends 21 view ids to slots 1 to 21, and only
 * slot 2 and slot 5 are handed to the base class. With no variables, the flag methods only track
 * one pending bind after construction or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RadioGroupBindingImpl extends RadioGroupBinding {

    /**
     * Filled by the static block placed after the constructors; static initializers all run before
     * any instance exists, so mapBindings always sees the full table.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long pendingFlags;


    public RadioGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 slots: the root plus the 21 table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, VIEW_IDS));
    }

    private RadioGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes iconView and slot 5 optionGroup; the remaining slots are mapped but not
        // kept.
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (RadioGroup) bindings[5]);
        // -1 marks a bind pending until invalidateAll narrows it to 1 and requests the first
        // rebind.
        this.pendingFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        VIEW_IDS.put(2131362986, 1);
        VIEW_IDS.put(2131362631, 2);
        VIEW_IDS.put(2131363840, 3);
        VIEW_IDS.put(2131362533, 4);
        VIEW_IDS.put(2131362985, 5);
        VIEW_IDS.put(2131361802, 6);
        VIEW_IDS.put(2131361796, 7);
        VIEW_IDS.put(2131361817, 8);
        VIEW_IDS.put(2131361805, 9);
        VIEW_IDS.put(2131361800, 10);
        VIEW_IDS.put(2131361809, 11);
        VIEW_IDS.put(2131361811, 12);
        VIEW_IDS.put(2131361812, 13);
        VIEW_IDS.put(2131361813, 14);
        VIEW_IDS.put(2131361814, 15);
        VIEW_IDS.put(2131361819, 16);
        VIEW_IDS.put(2131361820, 17);
        VIEW_IDS.put(2131361803, 18);
        VIEW_IDS.put(2131361830, 19);
        VIEW_IDS.put(2131361833, 20);
        VIEW_IDS.put(2131361835, 21);
    }


   @Override  // androidx.databinding.ViewDataBinding
   public final void executeBindings() {
      synchronized (this) {
         // No variables exist, so a bind only clears the flag.
         this.pendingFlags = 0;
      }
   }

   @Override  // androidx.databinding.ViewDataBinding
   public final boolean hasPendingBindings() {
      synchronized (this) {
          return this.pendingFlags != 0;
      }
   }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change callback returns false.
        return false;
    }

}
