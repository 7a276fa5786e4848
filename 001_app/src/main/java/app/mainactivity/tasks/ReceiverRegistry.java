/*
 * Registers a receiver on the remote-config test activity with RECEIVER_NOT_EXPORTED, so
 * broadcasts from other apps are not delivered to it.
 */
package app.mainactivity.tasks;

import android.content.Context;
import android.content.IntentFilter;

import app.sync.AppStateReceiver;
import mobi.elmerio.selvolix.activity.TestRemoteConfigActivity;

public abstract class ReceiverRegistry {
    public static void registerReceiver(TestRemoteConfigActivity activity, AppStateReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
