/*
 * Abstract binding that keeps the icon, progress view, background and message text of a
 * loading-state layout, with no variables or observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class LoadingStateBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final mobi.elmerio.selvolix.view.CustomProgressView progressView;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageView;
    /**
     * Views are kept exactly as passed. The fields promise non-null values, so the creating code
     * must supply a view for every argument.
     */
    public LoadingStateBinding(Object bindingComponent, @NonNull View root
        , androidx.appcompat.widget.AppCompatImageView iconView
        , mobi.elmerio.selvolix.view.CustomProgressView progressView
        , android.view.View backgroundView
        , androidx.appcompat.widget.AppCompatTextView messageView
    ) {
        // Zero local fields, so nothing is observed.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.progressView = progressView;
        this.backgroundView = backgroundView;
        this.messageView = messageView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, every id is rejected.
        return false;
    }
}
