/*
 * Binds a single caption text view to the string held in mText and shows the caption only when
 * that string is non-empty. updateText clears mText, marks bit 1 dirty and requests a rebind,
 * while invalidateAll marks bit 2. executeBindings takes and clears the flags under the lock, then
 * applies text and visibility when either bit is set. create maps a one-slot tree in which slot 0
 * is the caption itself.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AdapterItemIdBinding extends CaptionBinding {
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long flags;
        int visibility;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.mText;
        // Mask 3 covers both the text bit set by updateText and the full-refresh bit set by
        // invalidateAll, so either one triggers the update.
        if ((flags & 3) != 0) {
            boolean isEmpty = TextUtils.isEmpty(text);
            if ((flags & 3) != 0) {
                flags = isEmpty ? flags | 8 : flags | 4;
            }
            // The caption is hidden while there is no text
            visibility = isEmpty ? 8 : 0;
        } else {
            // This default is never applied, because the view update below is skipped when no
            // relevant bit is set.
            visibility = 0;
        }
        if ((flags & 3) != 0) {
            // For example, after updateText mText is null, so TextUtils.isEmpty gives true, the
            // caption becomes GONE (8) and its text is set to null; a non-empty string gives
            // VISIBLE (0).
            this.caption.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.caption, text);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public AdapterItemIdBinding(Object bindingComponent, View view, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, appCompatTextView);
    }

    @Override
    public final void updateText() {
        this.mText = null;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Builds the binding for layout adapter_item_id over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static AdapterItemIdBinding create(DataBindingComponent component, View view) {
          // One slot and no id map, so only the root, which is the caption, is collected.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          AdapterItemIdBinding _binding = new AdapterItemIdBinding(component, view, 
              (androidx.appcompat.widget.AppCompatTextView) bindings[0]
              );
          _binding.dirtyFlags = -1;
          _binding.caption.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
