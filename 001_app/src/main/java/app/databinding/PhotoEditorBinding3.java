/*
 * Abstract binding base for a photo editor screen, holding the OpenGL image canvas, the shape
 * overlay container and an included text-input binding; it accepts no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.photoeditor.core.opengl.GLImageView;
import mobi.elmerio.selvolix.photoeditor.core.shape.ShapeContainerView;

public abstract class PhotoEditorBinding3 extends ViewDataBinding {

    public final GLImageView canvas;

    public final ShapeContainerView shapeContainer;

    public final TextInputBinding addTextPart;

    public PhotoEditorBinding3(
            Object component,
            View view,
            GLImageView canvas,
            ShapeContainerView shapeContainer,
            TextInputBinding addTextPart) {
        // The 1 reserves a single local field slot for observed values.
        super(component, view, 1);
        this.canvas = canvas;
        this.shapeContainer = shapeContainer;
        this.addTextPart = addTextPart;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
