package reactive.operators;

import app.core.AppHelpers;
import h3.i_2;
import h3.y_2;
import j3.b_2;
import reactive.internal.AtomicSubscriber;
import reactive.observers.CompletionListener;

/**
 * Forwards terminal events to a CompletionListener; every kind branch behaves the same way.
 */
public final class SwitchSubscriber extends AtomicSubscriber implements i_2, y_2 {

    public b_2 upstream;
    public final int kind;

    public SwitchSubscriber(CompletionListener downstream, int i) {
        super(downstream);
        kind = i;
    }

    @Override
    public final void dispose() {
        // Own state is disposed before the upstream subscription.
        switch (kind) {
            case 0:
                super.dispose();
                upstream.dispose();
                return;
            default:
                super.dispose();
                upstream.dispose();
                return;
        }
    }

    @Override
    public void onComplete() {
        // 54 is bits 2, 4, 16 and 32; 2 is what a terminal event stores, so a second completion is
        // dropped.
        if ((get() & 54) != 0) {
            return;
        }
        // Marks terminal before notifying, so events raised from inside the downstream call are
        // ignored.
        lazySet(2);
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        switch (kind) {
            case 0:
                // Errors arriving after termination go to the global reporter, never downstream.
                if ((get() & 54) != 0) {
                    AppHelpers.reportError(th);
                } else {
                    lazySet(2);
                    downstream.onError(th);
                }
                return;
            default:
                if ((get() & 54) != 0) {
                    AppHelpers.reportError(th);
                } else {
                    lazySet(2);
                    downstream.onError(th);
                }
                return;
        }
    }

    @Override
    public final void onSubscribe(b_2 disposable) {
        switch (kind) {
            case 0:
                // upstream is stored, and downstream told, only when the check accepts the new
                // disposable.
                if (m3.b_2.f(upstream, disposable)) {
                    upstream = disposable;
                    downstream.onSubscribe(this);
                    return;
                }
                return;
            default:
                if (m3.b_2.f(upstream, disposable)) {
                    upstream = disposable;
                    downstream.onSubscribe(this);
                    return;
                }
                return;
        }
    }
}
