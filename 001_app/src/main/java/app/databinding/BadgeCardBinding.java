/*
 * Holds the views of a card layout as public fields, so callers reach them directly, and declares
 * no layout variables. A subclass maps the views and passes them to the constructor, after which
 * the final fields never change. itemImage, btnTry and previewImage are not set by this
 * constructor and stay null until assigned from outside.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.StretchTextView;
import mobi.elmerio.selvolix.view.StrokeTextView;

public abstract class BadgeCardBinding extends ViewDataBinding {
    public static final int defaultVisibility = 0;
    public final View bookBg;
    public final AppCompatImageView bookImg;
    public final StretchTextView bookTitle;
    public final CardView cardBook;
    public final AppCompatImageView containerRadio;
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;
    public final StrokeTextView txtLeft;
    public final StrokeTextView txtRight;
    public final View viewEnd;
    /**
     * Not final and not set by the constructor.
     */
    public AppCompatImageView itemImage;
    public View btnTry;
    public AppCompatImageView previewImage;

    public BadgeCardBinding(Object component, View root, View bookBg, AppCompatImageView bookImg, StretchTextView bookTitle, CardView cardBook,
                               AppCompatImageView containerRadio, FrameLayout leftContainer, FrameLayout rightContainer, StrokeTextView txtLeft,
                               StrokeTextView txtRight, View viewEnd) {
        // Zero observable local fields, so nothing in this binding is watched for data changes.
        super(component, root, 0);
        this.bookBg = bookBg;
        this.bookImg = bookImg;
        this.bookTitle = bookTitle;
        this.cardBook = cardBook;
        this.containerRadio = containerRadio;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.txtLeft = txtLeft;
        this.txtRight = txtRight;
        this.viewEnd = viewEnd;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }
}
