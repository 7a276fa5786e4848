/*
 * Concrete binding for the gallery layout, built by the static create method rather than a mapping
 * constructor. create maps four slots with VIEW_IDS and passes the frame, list and text views to
 * the public constructor. It then sets the flags and root tag and requests the first bind. The
 * flag methods only track that one bind is pending, since nothing is observed.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBindingImpl extends RecyclerBinding {

    /**
     * Maps three view ids to slots 1 to 3; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131363648, 1);
        VIEW_IDS.put(2131363377, 2);
        VIEW_IDS.put(2131361916, 3);
    }


    public long pendingFlags;


    /**
     * Only stores the views; it neither sets the root tag nor requests a bind, and create performs
     * those steps after calling it.
     */
    public RecyclerBindingImpl(View root, FrameLayout cl, AppCompatTextView ct, RecyclerView r, Object bindingComponent) {
        super(root, cl, ct, r, bindingComponent);
    }


    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }


    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Builds the binding for layout fragment_named_avatar_gallery over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static RecyclerBindingImpl create(DataBindingComponent component, View view) {
          Object viewsWithIds = RecyclerBindingImpl.VIEW_IDS;
          // 4 slots: the root plus three table entries.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, RecyclerBindingImpl.VIEW_IDS);
          FrameLayout frameAt3 = (FrameLayout) bindings[3];
          RecyclerView recyclerAt2 = (RecyclerView) bindings[2];
          AppCompatTextView textAt1 = (AppCompatTextView) bindings[1];
          // Through the constructor's root, frame, text, list, component order, slot 3 becomes
          // container, slot 1 emptyText and slot 2 listView.
          RecyclerBindingImpl binding = new RecyclerBindingImpl(view, frameAt3, textAt1, recyclerAt2, component);
          // -1 first; invalidateAll below then narrows it to 1 and requests the first rebind.
          binding.pendingFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // The root's layout tag is cleared just above, before this binding is stored on the root
          // view.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
