/*
 * Relays a request's outcome to the RequestSession's listener: an error sets the session's shared
 * failed flag and reports failure, and completion reports success only while that flag is unset.
 */
package com.facebook.ads.redexgen.core;

import android.support.annotation.Nullable;

public final class StateChangeListener extends BaseRequestCallback {
    public final RequestSession session;

    public StateChangeListener(RequestSession session) {
        this.session = session;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onError(int i, @Nullable String str) {
        // Setting the flag before notifying means a later onComplete on this session skips
        // success.
        RequestSession.getFailedFlag(this.session).set(true);
        RequestSession.getListener(this.session).onFailure();
    }

    @Override
    public final void onComplete() {
        // Notify success only once, and only if no error was reported
        if (!RequestSession.getFailedFlag(this.session).get() && RequestSession.getNotifiedFlag(this.session).compareAndSet(false, true)) {
            RequestSession.getListener(this.session).onSuccess();
        }
    }
}
