/*
 * Base binding for an item layout that holds a Lottie animation, a nested RecyclerView and a title
 * text view. Subclasses supply the binding logic, and inflate builds one from the layout through
 * the data binding library's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AdapterMultiRecommendListItemBinding extends ViewDataBinding {

    public static final int NO_INDEX = 0;

    public final LottieAnimationView animationView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;

    public AdapterMultiRecommendListItemBinding(Object obj, View view, LottieAnimationView lottieAnimationView, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        // The zero is the count of observable local fields, so this binding never tracks an
        // observable for change callbacks.
        super(obj, view, 0);
        this.animationView = lottieAnimationView;
        this.recyclerView = recyclerView;
        this.titleText = appCompatTextView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells callers the layout declares no variables, so every variableId is
        // rejected and nothing is stored.
        return false;
    }

    /** Inflates layout adapter_multi_recommend_list_item, the layout this binding is generated for. */
    public static AdapterMultiRecommendListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_multi_recommend_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
