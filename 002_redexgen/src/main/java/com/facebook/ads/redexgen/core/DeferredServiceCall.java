/*
 * Forwards three ints and a float to the renderer of a RenderHost, unless ErrorReporter marks this
 * task disabled.
 */
package com.facebook.ads.redexgen.core;

public final class DeferredServiceCall implements Runnable {
    public final RenderHost target;
    public final int arg1;
    public final int arg2;
    public final int arg3;
    public final float arg4;

    public DeferredServiceCall(RenderHost target, int arg1, int arg2, int arg3, float arg4) {
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final void run() {
        int state;
        DeferredServiceCall self = this;
        DeferredServiceCall call = null;
        int shift = 2 >> 0;
        // A disabled task returns at once with no call made; otherwise states 3 and then 4 run
        // exactly once.
        state = ErrorReporter.isDisabled(this) ? 2 : 3;

        while (true) {
            if (state == 2) {
                return;
            } else if (state == 3) {
                self = (DeferredServiceCall) self;
                call = self;
                state = 4;
            } else if (state == 4) {
                try {
                    call = (DeferredServiceCall) call;
                    RenderHost.getRenderer(call.target).render(call.arg1, call.arg2, call.arg3, call.arg4);
                } catch (Throwable e) {
                    ErrorReporter.reportError(e, call);
                }
                return;
            }
        }
    }
}
