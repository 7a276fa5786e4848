/*
 * Holds the frame container, the list and a text view of a gallery layout. Two inflate helpers are
 * offered, one taking a parent and attach flag and one without. No variables or observed fields
 * are declared, so RecyclerBindingImpl only supplies the views and tracks a single pending bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final FrameLayout container;
    public final RecyclerView listView;
    public final AppCompatTextView emptyText;

    /**
     * bindingComponent comes last in this signature, unlike the other bindings here, but it is
     * still passed first to super.
     */
    public RecyclerBinding(View root, FrameLayout cl, AppCompatTextView ct, RecyclerView r, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.container = cl;
        this.listView = r;
        this.emptyText = ct;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates layout fragment_named_avatar_gallery, the layout this binding is generated for. */
    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_named_avatar_gallery, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates layout fragment_named_avatar_gallery, the layout this binding is generated for, with no parent. */
    public static RecyclerBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false, so the root
        // view is not added to any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_named_avatar_gallery, null, false, DataBindingUtil.getDefaultComponent());
    }
}
