/*
 * Holds references to the views of a loading-and-list screen for subclasses to fill in: an icon, a
 * loading view, a RecyclerView, a divider view, a container and two included bindings. Subclasses
 * pass these through the single constructor, which only stores them. The static inflate method
 * builds the tree from one fixed layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ViewHolderBinding;
import app.avatar.PoseEntry;
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView;

public abstract class BaseAdapterLoadingBinding extends ViewDataBinding {
    public static final int DEFAULT_VIEW_INDEX = 0;
    public final AppCompatImageView icon;
    public final AdapterLoadingView loadingView;
    public final PoseEntry stateBinding;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final View rootDivider;
    public final ViewHolderBinding itemBinding;

    public BaseAdapterLoadingBinding(Object obj, View view, AdapterLoadingView adapterLoadingView, RecyclerView recyclerView, View view2, AppCompatImageView appCompatImageView, PoseEntry poseEntry, ConstraintLayout constraintLayout, ViewHolderBinding viewHolderBinding) {
        // Reserves zero observable local fields, which matches setVariable accepting no variable.
        super(obj, view, 0);
        this.loadingView = adapterLoadingView;
        this.recyclerView = recyclerView;
        this.rootDivider = view2;
        this.icon = appCompatImageView;
        this.stateBinding = poseEntry;
        this.container = constraintLayout;
        this.itemBinding = viewHolderBinding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates layout activity_select_face_selvolix, the layout this binding is generated for, with no parent. */
    public static BaseAdapterLoadingBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false means the root gets no parent layout params; the
        // caller attaches the view itself, for example through setContentView.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_face_selvolix, null, false, DataBindingUtil.getDefaultComponent());
    }
}
