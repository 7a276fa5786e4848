/*
 * Exposes the photo editing surface as three final fields: the zoomable GL image view, the shape
 * container and the white board. Callers draw and layer on these views directly, and the binding
 * itself watches nothing and binds no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.photoeditor.core.opengl.GLZoomImageView;
import mobi.elmerio.selvolix.photoeditor.core.shape.ShapeContainerView;
import mobi.elmerio.selvolix.photoeditor.photoedit.WhiteBoardView;

public abstract class PhotoEditBinding3 extends ViewDataBinding {

    public final GLZoomImageView zoomImageView;
    public final ShapeContainerView shapeContainer;
    public final WhiteBoardView whiteBoard;

    public PhotoEditBinding3(Object _bindingComponent, View _root
                               , GLZoomImageView zoomImageView
                               , ShapeContainerView shapeContainer
                               , WhiteBoardView whiteBoard
    ) {
        // Zero observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.zoomImageView = zoomImageView;
        this.shapeContainer = shapeContainer;
        this.whiteBoard = whiteBoard;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A false result tells the caller that no variable was taken.
        return false;
    }
}
