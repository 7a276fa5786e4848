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

    public FailureRunnable(StickerPageController holder, Call call, Exception error, int branch) {
        this.branch = branch;
        this.holder = holder;
        this.call = call;
        this.error = error;
    }

    @Override
    public final void run() {
        // Both branches forward the same call and error, so branch changes nothing here.
        switch (branch) {
            case 0:
                ((Function2) holder.binding).invoke(call, error);
                break;
            default:
                Function2 callback = (Function2) holder.binding;
                callback.invoke(call, error);
                break;
        }
    }
}
