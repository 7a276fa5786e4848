/*
 * Hands a ClothesSelectionState to an AvatarLoadListener: method 1 passes the selection itself,
 * while 0 and any other method pass the result of ClothesSelectionState.copy. ClothesRunnable and
 * PrivaRioLoader post it on EventBus.
 */
package app.privario;

import app.clothes2.ClothesSelectionState;

public final class PrivaRioRunnable implements Runnable {
    public final int method;
    public final AvatarLoadListener listener;
    public final ClothesSelectionState selection;

    public PrivaRioRunnable(AvatarLoadListener listener, ClothesSelectionState selection, int method) {
        this.method = method;
        this.listener = listener;
        this.selection = selection;
    }

    /** Hands the editor's current avatar to the listener, as a copy for method 0. */
    public PrivaRioRunnable(EditorViewHolder holder, AvatarLoadListener listener, int method) {
        this(listener, holder.getCurrentAvatarInfo(), method);
    }

    @Override
    public final void run() {
        switch (this.method) {
            case 0: {
                ClothesSelectionState deepCopy = ClothesSelectionState.copy(this.selection);
                this.listener.onLoaded(deepCopy);
                return;
            }
            case 1:
                // Only this branch hands the listener the stored instance without copying it.
                this.listener.onLoaded(this.selection);
                return;
            default: {
                ClothesSelectionState deepCopy2 = ClothesSelectionState.copy(this.selection);
                this.listener.onLoaded(deepCopy2);
                return;
            }
        }
    }
}
