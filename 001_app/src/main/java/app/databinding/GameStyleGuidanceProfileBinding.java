/*
 * Builds a RoundRowBinding for an eight-id layout through a static create method. create maps nine
 * slots and passes the rounded image from slot 2, the plain views from slots 3 and 1 and the text
 * view from slot 8 to the constructor. It then sets the flag to all bits, clears the slot 0 tag,
 * tags the root and invalidates. After that, invalidateAll leaves the flag at 1 and
 * executeBindings returns it to 0. No variables or observable fields are bound.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.widget.Space;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public final class GameStyleGuidanceProfileBinding extends RoundRowBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long dirtyFlags;

  static {
    // The underscores in these literals only group digits, so each value is the same int as it
    // would be written without them.
    viewIdMap.put(2_131_363_344, 1);
    viewIdMap.put(2_131_362_754, 2);
    viewIdMap.put(2_131_363_341, 3);
    viewIdMap.put(2_131_363_343, 4);
    viewIdMap.put(2_131_363_342, 5);
    viewIdMap.put(2_131_363_350, 6);
    viewIdMap.put(2_131_363_346, 7);
    viewIdMap.put(2_131_363_347, 8);
  }

  /**
   * Forwards all six arguments in order and sets no flag. create supplies the views in the order
   * image, slot 3 view, slot 1 view, text.
   */
  public GameStyleGuidanceProfileBinding(Object bindingComponent, View root, RoundCornerImageView imageView, View viewOne, View viewColor, AppCompatTextView text) {
    super(bindingComponent, root, imageView, viewOne, viewColor, text);
  }

  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }

    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }

    this.requestRebind();
  }

  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    /**
     * Builds the binding for layout game_style_guidance_profile over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static GameStyleGuidanceProfileBinding create(DataBindingComponent bindingComponent, View view) {
                    // Nine slots hold index 0 plus the eight mapped ids, so slot 8 is the highest
                    // index read below.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, GameStyleGuidanceProfileBinding.viewIdMap);
                    RoundCornerImageView roundImage2 = (RoundCornerImageView) bindings[2];
                    View view3 = (View) bindings[3];
                    AppCompatImageView image5 = (AppCompatImageView) bindings[5];
                    Space space4 = (Space) bindings[4];
                    View view1 = (View) bindings[1];
                    AppCompatTextView text7 = (AppCompatTextView) bindings[7];
                    AppCompatTextView text8 = (AppCompatTextView) bindings[8];
                    AppCompatTextView text6 = (AppCompatTextView) bindings[6];
                    GameStyleGuidanceProfileBinding binding = new GameStyleGuidanceProfileBinding(bindingComponent, view, roundImage2, view3, view1, text8);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
    }
}
