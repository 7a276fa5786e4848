/*
 * Abstract binding for a list screen that keeps a RecyclerView, a loading view, empty-state views,
 * two included layout bindings and a ViewStubProxy. It only holds references and has no variables
 * or observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class RecyclerScreenBinding extends androidx.databinding.ViewDataBinding {
        public final static int ID_NONE = 0;
    @NonNull
    public final mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView loadingView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View emptyView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    /**
     * This is the binding of an included layout, not a view; its views are reached through it.
     */
    @NonNull
    public final app.avatar.PoseEntry contentBinding;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView messageView;
    /**
     * Also an included layout's binding rather than a view.
     */
    @NonNull
    public final app.ads.ViewHolderBinding headerBinding;
    /**
     * A proxy for a ViewStub: its inflated view exists only after the stub has been inflated, so
     * code that reads it must check isInflated first.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy emptyStub;
    public RecyclerScreenBinding(Object bindingComponent, @NonNull View root
        , mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView loadingView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.view.View emptyView
        , androidx.appcompat.widget.AppCompatImageView iconView
        , app.avatar.PoseEntry contentBinding
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView messageView
        , app.ads.ViewHolderBinding headerBinding
        , androidx.databinding.ViewStubProxy emptyStub
    ) {
        // Zero local fields, so nothing is observed.
        super(bindingComponent, root, 0);
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.iconView = iconView;
        this.contentBinding = contentBinding;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.messageView = messageView;
        this.headerBinding = headerBinding;
        this.emptyStub = emptyStub;
    }

        @Override
        public boolean setVariable(int variableId, Object variable) {
                // No variables, so every id returns false.
                return false;
        }
}
