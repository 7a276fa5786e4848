package app.privario;

import app.clothes2.ClothesSelectionState;
import app.model2.ConfigHolder;
import lazy.ResultListener;
import avatar.ResultTask;

/**
 * Chain step after the gender-true selection arrives. It next waits for the gender-false image
 * task.
 */
public final class HairCallback implements ResultListener {
    public final EditorViewHolder editor;
    public final boolean clear;
    public final ConfigHolder config;
    public final String contour;
    public final LoadCallback callback;

    public HairCallback(EditorViewHolder editor, boolean clear, ConfigHolder config, String contour, LoadCallback callback) {
        this.editor = editor;
        this.clear = clear;
        this.config = config;
        this.contour = contour;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        ClothesSelectionState selection = (ClothesSelectionState) obj;
        EditorViewHolder editor = this.editor;
        ((ResultTask) editor.getImageByGender(false).task).addListener(new SelectionPairCallback(editor, this.clear, this.config, selection, this.contour, this.callback));
    }
}
