package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import lottietext.LottieTextViewModel;

/**
 * The binding of layout_lottie_text: a Lottie animation bound to a LottieTextViewModel (its loading
 * state). Written from DispatchingAdapter's lottie binder (createView, bind, pauseIfIdle).
 */
public abstract class LayoutLottieTextBinding extends ViewDataBinding {

    public final LottieAnimationView lottieView;

    protected LottieTextViewModel viewModel;

    public LayoutLottieTextBinding(Object component, View view, int localFieldCount, LottieAnimationView lottieView) {
        super(component, view, localFieldCount);
        this.lottieView = lottieView;
    }

    public LottieTextViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(LottieTextViewModel viewModel);
}
