/*
 * Runs one of three editor jobs chosen by method: 0 asks the editor to request a selection for the
 * listener, 1 turns the repository's selected avatar record into a selection and posts it on
 * EventBus, and any other value hands the listener a copy of the editor's bottomBar state.
 */
package app.privario;

import app.avatar.render.EventBus;
import app.clothes2.ClothesSelectionState;
import app.sticker.ui.AvatarDbMapper;
import app.sticker.ui.AvatarRecord;
import app.sticker.ui.AvatarRepository;

public final class ClothesRunnable implements Runnable {
    public final int method;
    public final EditorViewHolder holder;
    public final AvatarLoadListener listener;

    public ClothesRunnable(EditorViewHolder holder, AvatarLoadListener listener, int method) {
        this.method = method;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.method) {
            case 0:
                this.holder.requestSelection(this.listener);
                return;
            case 1: {
                EditorViewHolder editor2 = this.holder;
                // The returned instance is unused; getSelectedAvatar is called statically.
                AvatarRepository.getInstance();
                AvatarRecord record = AvatarRepository.getSelectedAvatar();
                // With no selected record nothing is posted, so the listener is not called back at
                // all.
                if (record != null) {
                    ClothesSelectionState collection = AvatarDbMapper.toSelection(record);
                    editor2.titleBar = collection;
                    // The editor's titleBar keeps the converted selection itself, while the
                    // listener gets a copy through PrivaRioRunnable method 2.
                    EventBus.post(new PrivaRioRunnable(this.listener, collection, 2));
                }
                return;
            }
            default: {
                ClothesSelectionState deepCopy = ClothesSelectionState.copy((ClothesSelectionState) this.holder.bottomBar);
                this.listener.onLoaded(deepCopy);
                return;
            }
        }
    }
}
