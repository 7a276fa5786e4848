/*
 * Base that holds a root view, an image and two StretchTextView texts for a card layout. It
 * observes no fields and takes no variables. Dialog code can reach the image through getIconView
 * as well as through the image field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class StretchTextBindingBase extends ViewDataBinding {
    public final View root;
    
    public final AppCompatImageView image;
    
    public final StretchTextView titleText;
    
    public final StretchTextView subtitleText;
    
    public StretchTextBindingBase(final Object bindingComponent, final View rootView,
            final View root, final AppCompatImageView image,
            final StretchTextView titleText,
            final StretchTextView subtitleText) {
        // No local fields are observed, which is why subclasses return false from onFieldChange.
        super(bindingComponent, rootView, 0);
        this.root = root;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    // The name the coin and diamond dialogs read the image by.
    public AppCompatImageView getIconView() {
        return image;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
