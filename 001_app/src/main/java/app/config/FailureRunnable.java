/*
 * Runs the failure report for a request or render. If a listener was given, it passes a null
 * bitmap to that listener and stops. Otherwise it casts the controller's binding to a two-argument
 * function and calls it with the call and the exception.
 */
package app.config;

import kotlin.jvm.functions.Function2;

import app.sticker.ui.StickerPageController;

import okhttp3.Call;

/**
 * The controller's binding must be a two-argument function, or the cast throws.
 */
public final class FailureRunnable implements Runnable {
    public final int branch;
    public final StickerPageController holder;
    public final Call call;
    public final Exception error;
    /** The bitmap callback a failed render reports to with a null bitmap (the two-argument form). */
    public final app.avatar4.AvatarListener listener;

    /**
     * Leaves listener null, so instances built this way always take the switch path in run.
     */
    public FailureRunnable(StickerPageController holder, Call call, Exception error, int branch) {
        this.branch = branch;
        this.holder = holder;
        this.call = call;
        this.error = error;
        this.listener = null;
    }

    public FailureRunnable(app.avatar4.AvatarListener listener, int branch) {
        this.branch = branch;
        this.holder = null;
        this.call = null;
        this.error = null;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (listener != null) {
            listener.onBitmapReady(null);
            return;
        }
        // Both branches call the binding with the same arguments, so branch changes nothing in the
        // result.
        switch (branch) {
            case 0:
                ((Function2) holder.getBinding()).invoke(call, error);
                break;
            default:
                Function2 callback = (Function2) holder.getBinding();
                callback.invoke(call, error);
                break;
        }
    }
}
