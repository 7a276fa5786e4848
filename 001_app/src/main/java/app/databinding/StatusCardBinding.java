/*
 * Abstract binding for a fragment layout with an avatar image, a close button, a content layout
 * and title and subtitle texts. inflate builds the tree and returns the generated subclass, and no
 * variables are bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class StatusCardBinding extends ViewDataBinding {
    public final AppCompatImageView avatarView;
    public final AppCompatImageView closeButton;
    public final ConstraintLayout contentLayout;
    public static final int DEFAULT_INDEX = 0;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Parameter order differs from field order, so a subclass must pass the avatar, content
     * layout, title, subtitle and close button in exactly this sequence.
     */
    public StatusCardBinding(Object bindingComponent, View root, AppCompatImageView avatarView,
                    ConstraintLayout layout, AppCompatTextView title, AppCompatTextView sub,
                    AppCompatImageView closeButton) {
        super(bindingComponent, root, 0);
        this.avatarView = avatarView;
        this.contentLayout = layout;
        this.titleText = title;
        this.subtitleText = sub;
        this.closeButton = closeButton;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused by returning false.
        return false;
    }

    /** Inflates layout fragment_task_entry_app, the layout this binding is generated for. */
    public static StatusCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_task_entry_app, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
