package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The app's shrunk name for a pending service bind request (FirebaseMessaging's
 * WithinAppServiceConnection.BindRequest is package-private): b completes when the request is
 * done. Not a Firebase class.
 */
public final class A_2 {
    public final TaskCompletionSource<Void> b;

    public A_2(TaskCompletionSource<Void> b) {
        this.b = b;
    }
}
