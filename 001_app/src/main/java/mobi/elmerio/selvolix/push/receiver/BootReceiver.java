/*
 * Re-registers the hourly push alarm after boot, since alarms do not survive a reboot; other
 * broadcast actions are ignored.
 */
package mobi.elmerio.selvolix.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!TextUtils.equals(Intent.ACTION_BOOT_COMPLETED, intent.getAction())) {
            return;
        }
        AlarmReceiver.scheduleHourlyAlarm(context);
    }
}
