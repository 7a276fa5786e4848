/*
 * Keeps the ten views of a frame-based icon grid layout as public final fields: a root frame, five
 * images and four texts. The binding has no data variables or observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class GridIconBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final AppCompatImageView iconFive;
    @NonNull
    public final AppCompatTextView labelOne;
    @NonNull
    public final AppCompatTextView labelTwo;
    @NonNull
    public final AppCompatTextView labelThree;
    @NonNull
    public final AppCompatTextView labelFour;

    public GridIconBinding(Object bindingComponent, View root, @NonNull FrameLayout viewGame
            , AppCompatImageView imageButton, AppCompatImageView imageBtn, AppCompatImageView imageFriend, @NonNull AppCompatImageView imageHead,
            AppCompatImageView imageNew, AppCompatTextView textDate, AppCompatTextView textFriend, @NonNull AppCompatTextView textLittle,
            AppCompatTextView textMain) {
        // Zero local fields are reserved, so no observable is watched for changes.
        super(bindingComponent, root, 0);
        // Parameters map in order to fields; for example, imageHead goes to iconFour and textMain
        // goes to labelFour. Swapping two arguments of the same type would still compile, so
        // callers must keep this order.
        this.rootFrame = viewGame;
        this.iconOne = imageButton;
        this.iconTwo = imageBtn;
        this.iconThree = imageFriend;
        this.iconFour = imageHead;
        this.iconFive = imageNew;
        this.labelOne = textDate;
        this.labelTwo = textFriend;
        this.labelThree = textLittle;
        this.labelFour = textMain;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }
}
