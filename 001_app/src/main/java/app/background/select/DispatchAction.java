/*
 * Function0 wrapper used for the adapter's click helper. It runs the wrapped Runnable and returns
 * null, and both kind branches make the same call.
 */
package app.background.select;

import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Runnable action;

    public DispatchAction(Runnable runnable, int kind) {
        this.kind = kind;
        this.action = runnable;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.run();
                return null;
            default:
                this.action.run();
                return null;
        }
    }
}
