/*
 * One step of a callback chain: it receives a FaceMapping and asks the defaults of the editor
 * image chosen by getImageByGender(clear) to apply a FaceDetectCallback. The editor, the config,
 * both selection states, the clothes list, the contour string and the final LoadCallback gathered
 * by earlier steps are passed along unchanged. The FaceDetectCallback built here is the
 * editor-holding kind (method 0).
 */
package app.privario;

import app.avatar2.AvatarDefaults;
import app.clothes.ClothesListResult;
import app.clothes2.ClothesSelectionState;
import app.face.FaceMapping;
import app.model2.ConfigHolder;
import lazy.ResultListener;

public final class BeardCallback implements ResultListener {
    public final EditorViewHolder editor;
    public final boolean clear;
    public final ConfigHolder config;
    public final ClothesSelectionState state;
    public final ClothesSelectionState under;
    public final ClothesListResult clothes;
    public final String contour;
    public final LoadCallback callback;

    public BeardCallback(EditorViewHolder editor, boolean clear, ConfigHolder config, ClothesSelectionState state, ClothesSelectionState under, ClothesListResult clothes, String contour, LoadCallback callback) {
        this.editor = editor;
        this.clear = clear;
        this.config = config;
        this.state = state;
        this.under = under;
        this.clothes = clothes;
        this.contour = contour;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast assumes the preceding step delivers a FaceMapping; any other value throws
        // ClassCastException.
        FaceMapping face = (FaceMapping) obj;
        EditorViewHolder editor = this.editor;
        boolean clear = this.clear;
        ((AvatarDefaults) editor.getImageByGender(clear).defaults).apply(new FaceDetectCallback(editor, face, this.config, clear, this.state, this.under, this.clothes, this.contour, this.callback));
    }
}
