package app.privario;

import app.clothes2.ClothesSelectionState;
import app.model2.ConfigHolder;
import lazy.AbstractLoader;
import lazy.ResultListener;

/**
 * A step of the photo-to-avatar chain (FaceCallback, HairCallback, then this, then ContourCallback,
 * BeardCallback, FaceDetectCallback): HairCallback hands it the first selection (state); it
 * receives the second (under) and waits for the face feature config (a ClothesListResult) of the
 * gender the clear flag picks, which goes on to ContourCallback.
 */
public final class SelectionPairCallback implements ResultListener {
    public final EditorViewHolder editor;
    public final boolean clear;
    public final ConfigHolder config;
    public final ClothesSelectionState state;
    public final String contour;
    public final LoadCallback callback;

    public SelectionPairCallback(EditorViewHolder editor, boolean clear, ConfigHolder config, ClothesSelectionState state, String contour, LoadCallback callback) {
        this.editor = editor;
        this.clear = clear;
        this.config = config;
        this.state = state;
        this.contour = contour;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        ClothesSelectionState under = (ClothesSelectionState) obj;
        ((AbstractLoader) editor.getImageByGender(clear).titleBar).whenReady(new ContourCallback(editor, clear, config, state, under, contour, callback));
    }
}
