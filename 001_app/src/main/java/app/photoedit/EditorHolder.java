/*
 * Wraps one ShapeEditPresenter in a final field set by the constructor.
 */
package app.photoedit;

public final class EditorHolder {
        public final ShapeEditPresenter editor;
        public EditorHolder(ShapeEditPresenter presenter) {
            this.editor = presenter;
        }
    }
