/*
 * Its dispose removes the given Runnable from the owner ProgressHandler's handler with
 * removeCallbacks, cancelling any pending post of that Runnable.
 */
package app.util2;

import coroutinecore.ShareMediaType;

public final class RemoveCallbackDisposable implements ShareMediaType {
    public final ProgressHandler owner;
    public final Runnable action;

    public RemoveCallbackDisposable(ProgressHandler view, Runnable runnable) {
        this.owner = view;
        this.action = runnable;
    }

    @Override
    public final void dispose() {
        this.owner.handler.removeCallbacks(this.action);
    }
}
