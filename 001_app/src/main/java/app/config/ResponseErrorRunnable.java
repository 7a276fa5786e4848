/*
 * Reports an HTTP response failure to a sticker page controller. It casts the controller's binding
 * to a two-argument function and calls it with the call and a new RuntimeException whose message
 * tells which failure occurred.
 */
package app.config;

import kotlin.jvm.functions.Function2;

import app.sticker.ui.StickerPageController;

import okhttp3.Call;

/**
 * The controller's binding must be a two-argument function, or the cast throws ClassCastException.
 */
public final class ResponseErrorRunnable implements Runnable {
    public final int branch;
    public final StickerPageController holder;
    public final Call call;

    public ResponseErrorRunnable(StickerPageController holder, Call call, int branch) {
        this.branch = branch;
        this.holder = holder;
        this.call = call;
    }

    @Override
    public final void run() {
        switch (branch) {
            // Branch 0 reports an HTTP 304 (not modified) status. Any other branch value reports a
            // missing response body.
            case 0:
                Function2 callback =
                        (Function2)
                                holder.getBinding();
                callback.invoke(
                        call,
                        new RuntimeException("response code 304"));
                break;
            default:
                Function2 callback2 =
                        (Function2)
                                holder.getBinding();
                callback2.invoke(
                        call,
                        new RuntimeException("body is null "));
        }
    }
}
