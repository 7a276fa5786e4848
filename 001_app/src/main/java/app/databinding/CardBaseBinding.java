package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Card views; note the constructor takes the root first and the binding component last.
 */
public abstract class CardBaseBinding extends ViewDataBinding {

    public final AppCompatImageView avatar;

    public final AppCompatImageView badge;

    public final AppCompatTextView title;

    public final ConstraintLayout card;

    public final AppCompatImageView actionButton;

    public CardBaseBinding(View root, AppCompatImageView avatar, AppCompatImageView badge, AppCompatImageView actionButton, AppCompatTextView title, ConstraintLayout card, Object bindingComponent) {
        // Zero observed fields.
        super(bindingComponent, root, 0);
        this.avatar = avatar;
        this.badge = badge;
        this.title = title;
        this.card = card;
        this.actionButton = actionButton;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
