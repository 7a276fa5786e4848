/*
 * One step of the avatar-building chain: it receives the ClothesListResult and asks the
 * sticker-source ConfigFactory of the editor's root to create a value, which BeardCallback then
 * reads as a FaceMapping. The root must be a UiDelegateHolder and its tip a ConfigFactory.
 */
package app.privario;

import app.clothes.ClothesListResult;
import app.clothes2.ClothesSelectionState;
import app.config.loader.ConfigFactory;
import app.home.nav.MainTabController;
import app.model2.ConfigHolder;
import lazy.ResultListener;

public final class ContourCallback implements ResultListener {
    public final EditorViewHolder editor;
    public final boolean clear;
    public final ConfigHolder config;
    public final ClothesSelectionState state;
    public final ClothesSelectionState under;
    public final String contour;
    public final LoadCallback callback;

    public ContourCallback(EditorViewHolder editor, boolean clear, ConfigHolder config, ClothesSelectionState state, ClothesSelectionState under, String contour, LoadCallback callback) {
        this.editor = editor;
        this.clear = clear;
        this.config = config;
        this.state = state;
        this.under = under;
        this.contour = contour;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The clothes list joins the carried values; clear, config, both selection states, contour
        // and callback pass through unchanged.
        ClothesListResult clothes = (ClothesListResult) obj;
        EditorViewHolder editor = this.editor;
        ((ConfigFactory) ((app.avatar.assets.UiDelegateHolder) editor.root).getStickerSourceTip()).create(new BeardCallback(editor, this.clear, this.config, this.state, this.under, clothes, this.contour, this.callback));
    }
}
