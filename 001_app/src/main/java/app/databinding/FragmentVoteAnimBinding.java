/*
 * Binds an animated vote layout to LottieBaseBinding. It maps twenty-three slots by view id and
 * casts twenty of them into the base constructor: a LottieAnimationView, image views, a constraint
 * layout, a frame layout, plain views and text views. The public constructor maps the views once
 * and hands the array to the private one, which clears the slot 0 tag, tags the root and
 * invalidates. The dirty flag is all bits at creation, 1 after invalidateAll and 0 after
 * executeBindings, which sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentVoteAnimBinding extends LottieBaseBinding {

    /**
     * Sends twenty-two view ids to slots 1 to 22. Only each id's slot number matters to the casts
     * in the private constructor.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362485, 1);
        viewIds.put(2131362784, 2);
        viewIds.put(2131362834, 3);
        viewIds.put(2131362981, 4);
        viewIds.put(2131362974, 5);
        viewIds.put(2131362835, 6);
        viewIds.put(2131363077, 7);
        viewIds.put(2131362970, 8);
        viewIds.put(2131362994, 9);
        viewIds.put(2131363969, 10);
        viewIds.put(2131363970, 11);
        viewIds.put(2131363971, 12);
        viewIds.put(2131362964, 13);
        viewIds.put(2131362469, 14);
        viewIds.put(2131362831, 15);
        viewIds.put(2131363873, 16);
        viewIds.put(2131362527, 17);
        viewIds.put(2131362832, 18);
        viewIds.put(2131363874, 19);
        viewIds.put(2131362701, 20);
        viewIds.put(2131362702, 21);
        viewIds.put(2131363735, 22);
    }

    public long dirtyFlags = -1L;

    public FragmentVoteAnimBinding(DataBindingComponent component, View view) {
        // Twenty-three slots hold index 0 plus the twenty-two ids, so 22 is the highest valid
        // index.
        this(component, view, ViewDataBinding.mapBindings(component, view, 23, null, viewIds));
    }

    // Takes the views that l() collected from the layout.
    private FragmentVoteAnimBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The base parameter order does not follow slot order. For example, the first two
        // arguments come from slots 14 and 17, and the Lottie view comes from slot 2. Any change
        // to the base signature must keep these casts in step with it.
        super(component,
                view,
                (View) bindings[14],
                (View) bindings[17],
                (AppCompatImageView) bindings[20],
                (AppCompatImageView) bindings[21],
                (LottieAnimationView) bindings[2],
                (AppCompatImageView) bindings[15],
                (AppCompatImageView) bindings[18],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[13],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[4],
                (ConstraintLayout) bindings[9],
                (FrameLayout) bindings[7],
                (AppCompatTextView) bindings[22],
                (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[12]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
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
            // Tests for zero under the lock. Any nonzero value, including the initial -1, means a
            // rebind is pending.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
