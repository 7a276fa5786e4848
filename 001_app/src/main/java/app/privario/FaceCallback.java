/*
 * Receives a ConfigHolder and registers a HairCallback on the task of the editor image from
 * getImageByGender(true), carrying clear, contour and the final LoadCallback along.
 */
package app.privario;

import app.model2.ConfigHolder;
import lazy.ResultListener;
import avatar.ResultTask;

public final class FaceCallback implements ResultListener {
    public final EditorViewHolder editor;
    public final boolean clear;
    public final String contour;
    public final LoadCallback callback;

    public FaceCallback(EditorViewHolder editor, boolean clear, String contour, LoadCallback callback) {
        this.editor = editor;
        this.clear = clear;
        this.contour = contour;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        ConfigHolder config = (ConfigHolder) obj;
        EditorViewHolder editor = this.editor;
        ((ResultTask) editor.getImageByGender(true).task).addListener(new HairCallback(editor, this.clear, config, this.contour, this.callback));
    }
}
