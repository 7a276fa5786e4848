/*
 * Base for bindings that show a Lottie animation above a title text, with a CoinViewModel held in
 * the viewModel field. It reserves four observed local fields for subclasses. setVariable accepts
 * no variables, so callers assign viewModel directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.purchase2.CoinViewModel;

public abstract class LottieTextBindingBase extends ViewDataBinding {
    public static final int NO_INDEX;
    
    public CoinViewModel viewModel;
    
    public final LottieAnimationView animation;
    
    public final AppCompatTextView title;
    
    public LottieTextBindingBase(final Object bindingComponent, final View root,
            final LottieAnimationView animation, final AppCompatTextView title) {
        // Four local field slots, one for each LiveData a subclass registers.
        super(bindingComponent, root, 4);
        this.animation = animation;
        this.title = title;
    }
    
    static {
        NO_INDEX = 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
