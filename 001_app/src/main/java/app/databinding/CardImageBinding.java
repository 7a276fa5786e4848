/*
 * Abstract binding for a card with three images and an included bar binding. The static inflate
 * builds the view tree for its layout and returns the generated subclass that the library picks
 * for that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardImageBinding extends ViewDataBinding {
    public final CardView cardView;
    public static final int DEFAULT_INDEX = 0;
    public final BaseChildrenBinding includedBar;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final AppCompatImageView imageThree;

    public CardImageBinding(Object bindingComponent, View root, CardView cardView,
                    AppCompatImageView imageOne, AppCompatImageView imageTwo,
                    AppCompatImageView imageThree, BaseChildrenBinding includedBar) {
        // Reserves one observable local field slot, so a subclass can register exactly one
        // observable through updateRegistration.
        super(bindingComponent, root, 1);
        this.cardView = cardView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.includedBar = includedBar;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variable is accepted: every id returns false and the value is dropped.
        return false;
    }

    /** Inflates layout adapter_pose_share_pose_item, the layout this binding is generated for. */
    public static CardImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_pose_share_pose_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
