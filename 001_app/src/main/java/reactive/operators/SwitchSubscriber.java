/*
 * Adapts a CompletableObserver source onto an Observer through DeferredScalarDisposable:
 * onSubscribe stores the upstream Disposable and hands itself downstream, completion and error go
 * downstream at most once, and dispose cancels both this and the upstream. kind selects a branch,
 * but every branch behaves the same.
 */
package reactive.operators;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.DeferredScalarDisposable;
import io.reactivex.Observer;

public final class SwitchSubscriber extends DeferredScalarDisposable implements CompletableObserver {

    /**
     * Null until onSubscribe; dispose calls it directly, so dispose must follow onSubscribe.
     */
    public Disposable upstream;
    public final int kind;

    public SwitchSubscriber(Observer downstream, int i) {
        super(downstream);
        kind = i;
    }

    @Override
    public final void dispose() {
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
        // 54 masks DeferredScalarDisposable's terminated (2), disposed (4) and fused ready and
        // consumed (16, 32) bits, so a late or second signal is dropped; lazySet(2) marks this
        // terminated before notifying.
        if ((get() & 54) != 0) {
            return;
        }
        lazySet(2);
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        switch (kind) {
            case 0:
                // An error after termination or disposal cannot reach downstream, so it goes to
                // RxJavaPlugins.onError instead of being lost.
                if ((get() & 54) != 0) {
                    RxJavaPlugins.onError(th);
                } else {
                    lazySet(2);
                    downstream.onError(th);
                }
                return;
            default:
                if ((get() & 54) != 0) {
                    RxJavaPlugins.onError(th);
                } else {
                    lazySet(2);
                    downstream.onError(th);
                }
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (kind) {
            case 0:
                // validate rejects a second subscription and disposes the new Disposable, so
                // upstream is set only once.
                if (DisposableHelper.validate(upstream, disposable)) {
                    upstream = disposable;
                    downstream.onSubscribe(this);
                    return;
                }
                return;
            default:
                if (DisposableHelper.validate(upstream, disposable)) {
                    upstream = disposable;
                    downstream.onSubscribe(this);
                    return;
                }
                return;
        }
    }
}
