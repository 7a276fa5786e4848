/*
 * Abstract holder for a panel. It has a level text, an outline-stroked name (OuterStrokeTextView),
 * notes and score texts, and a title with secondary and tertiary texts. It also has a separator
 * line, a border view, eight image views and a container. It stores the views a concrete binding
 * passes in, observes no fields and accepts no variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.game.map.view.OuterStrokeTextView;

public abstract class MapStrokeBaseBinding extends ViewDataBinding {


    public final View backgroundBorder;

    public final ConstraintLayout container;

    public final AppCompatTextView level;

    public final OuterStrokeTextView name;

    public final AppCompatTextView notes;

    public final AppCompatTextView score;

    public final AppCompatTextView title;

    public final AppCompatTextView secondaryText;

    public final AppCompatTextView tertiaryText;

    /**
     * tittleImage starts the run of eight images, which continues with secondImage through
     * eighthImage.
     */
    public final AppCompatImageView tittleImage;

    public final AppCompatImageView secondImage;

    public final AppCompatImageView thirdImage;

    public final AppCompatImageView fourthImage;

    public final AppCompatImageView fifthImage;

    public final AppCompatImageView sixthImage;

    public final AppCompatImageView seventhImage;

    public final AppCompatImageView eighthImage;

    public final View titleSeparateLine;

    /**
     * Parameters arrive in a different order from the field declarations, starting with level and
     * name and ending with the separator line and the container. Concrete bindings must follow
     * this order, because swapping two views of the same type would still compile.
     */
    public MapStrokeBaseBinding(Object object, View view, AppCompatTextView level, OuterStrokeTextView name,
            View backgroundBorder, AppCompatTextView notes, AppCompatTextView score, AppCompatImageView tittleImage,
            AppCompatImageView secondImage, AppCompatImageView thirdImage, AppCompatImageView fourthImage,
            AppCompatImageView fifthImage, AppCompatImageView sixthImage, AppCompatImageView seventhImage,
            AppCompatImageView eighthImage, AppCompatTextView title, AppCompatTextView secondaryText,
            AppCompatTextView tertiaryText, View titleSeparateLine, ConstraintLayout container) {
        super(object, view, 0);
        this.level = level;
        this.name = name;
        this.backgroundBorder = backgroundBorder;
        this.notes = notes;
        this.score = score;
        this.tittleImage = tittleImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.eighthImage = eighthImage;
        this.title = title;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.titleSeparateLine = titleSeparateLine;
        this.container = container;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
