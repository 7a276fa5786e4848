/*
 * A Runnable that forwards a call outcome when run. Mode 0 passes the payload as a Response to
 * static method b of DefaultCallAdapterFactory$ExecutorCallbackCall$1, and any other mode passes
 * it as a Throwable to method a.
 */
package retrofit2;

public final class b_2 implements Runnable {
    public final int b;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 c;
    public final Callback d;
    public final Object f;

    /**
     * The payload must match the mode, or the cast in run throws ClassCastException.
     */
    public b_2(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Object payload, int mode) {
        this.b = mode;
        this.c = call;
        this.d = callback;
        this.f = payload;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.b(c, d, (Response) f);
                return;
            default:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.a(c, d, (Throwable) f);
                return;
        }
    }
}
