package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import androidx.collection.ArrayMap;

import com.google.android.gms.tasks.Task;

/**
 * Two Firebase Messaging internals under the shrunk name MultiCallback uses: a(context, intent) is
 * FcmBroadcastProcessor's private bindToMessagingService (the intent goes to the messaging service
 * through a bound connection; the result is -1), and an instance's b is RequestDeduper's map of
 * token requests in flight, keyed by scope. Package-private WithinAppServiceConnection is reached
 * from this package.
 */
public final class i_2 {
    private static WithinAppServiceConnection connection;

    public final ArrayMap<String, Task<String>> b = new ArrayMap<>();

    public static Task<Integer> a(Context context, Intent intent) {
        WithinAppServiceConnection conn;
        synchronized (i_2.class) {
            if (connection == null) {
                connection = new WithinAppServiceConnection(context, "com.google.firebase.MESSAGING_EVENT");
            }
            conn = connection;
        }
        return conn.sendIntent(intent).continueWith(Runnable::run, task -> -1);
    }
}
