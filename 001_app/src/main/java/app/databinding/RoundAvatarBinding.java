/*
 * Gives direct access to a rounded preview image and its title text, set once by a subclass
 * constructor. It declares no variables and observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public abstract class RoundAvatarBinding extends ViewDataBinding {
    public final RoundCornerImageView previewImg;
    public final AppCompatTextView title;

    public RoundAvatarBinding(Object component, View root, RoundCornerImageView previewImg, AppCompatTextView title) {
        // Zero local fields are observed.
        super(component, root, 0);
        this.previewImg = previewImg;
        this.title = title;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
