/*
 * Binds a card item layout whose views are handed to the superclass and never set by binding code.
 * create maps the inflated tree into seven slots, passes four of them to the constructor, clears
 * the root CardView's tag and schedules the first bind. The flag field only tracks whether a bind
 * is pending, since executeBindings just clears it and field changes are always refused.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import mobi.elmerio.selvolix.view.StretchTextView;

public final class TitleStretchBinding extends StretchTextBaseBinding2 {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Six views found by ID fill slots 1 to 6; slot 0 is the root.
        viewIds.put(2131362581, 1);
        viewIds.put(2131363614, 2);
        viewIds.put(2131362572, 3);
        viewIds.put(2131362117, 4);
        viewIds.put(2131363331, 5);
        viewIds.put(2131363333, 6);
    }

    public long dirtyFlags;

    public TitleStretchBinding(Object component,
                View view,
                View separator,
                AppCompatImageView rightIcon,
                StretchTextView content,
                StretchTextView secondaryContent) {
        // Argument order after view: separator, right icon, then the two text views, matching
        // create's slots 4, 1, 5 and 2.
        super(component, view, separator, rightIcon, content, secondaryContent);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object bindable, int fieldId) {
        return false;
    }

    /**
     * Builds the binding for layout adapter_coins_diamond_item over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static TitleStretchBinding create(DataBindingComponent component, View view) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, TitleStretchBinding.viewIds);
          TitleStretchBinding _binding = new TitleStretchBinding(component, view, 
              (android.view.View) bindings[4]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[5]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[2]
              );
          // Overwritten right away by invalidateAll, which leaves only bit 1 set before the rebind
          // is requested.
          _binding.dirtyFlags = -1;
          ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
