/*
 * Keeps a repeating, roughly hourly wake-up alarm whose broadcast refreshes scheduled push work.
 * scheduleHourlyAlarm registers the alarm, and BootReceiver calls it again after a reboot.
 * onReceive accepts only the same "push_action" action and hands off to PushWorkerUpdate and
 * PushScheduler. A per-install minute offset kept in preferences fixes where in the hour the alarm
 * lands.
 */
package mobi.elmerio.selvolix.push.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Random;

import app.prefs.PreferenceUtils;

import mobi.elmerio.selvolix.push.core.PushWorkerUpdate;

import app.push.PushScheduler;

public class AlarmReceiver extends BroadcastReceiver {

    private static final String PREF_NAME = "AlarmReceiver";

    private static final String PREF_KEY_OFFSET = "LOCAL_PUSH_OFFSET_TIME_MINUTES";

    public static void scheduleHourlyAlarm(Context context) {
        Intent intent =
                new Intent(context, mobi.elmerio.selvolix.push.receiver.AlarmReceiver.class);
        intent.setAction("push_action");
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        // Request code 0 plus FLAG_UPDATE_CURRENT means a repeat call matches the existing
        // PendingIntent, so the alarm is replaced rather than duplicated.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE :
                        PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // start from 1am
        calendar.set(Calendar.HOUR_OF_DAY, 1);
        int offsetMinutes =
                PreferenceUtils.getInt(-1, PREF_NAME, PREF_KEY_OFFSET);
        // -1 marks a value that was never stored; the random minute in 0–59 is saved once so later
        // calls reuse it. Example: a stored 37 gives a first trigger at 01:37 today.
        if (offsetMinutes == -1) {
            offsetMinutes = new Random().nextInt(60);
            PreferenceUtils.putInt(offsetMinutes, PREF_NAME,
                    PREF_KEY_OFFSET);
        }
        // add minutes offset
        calendar.set(Calendar.MINUTE, offsetMinutes);
        calendar.get(Calendar.MINUTE);
        try {
            // Seconds carry over from the current time, and 1 am may already be past, in which
            // case AlarmManager fires promptly and then repeats about hourly; any failure is
            // swallowed and leaves no alarm set.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_HOUR, pendingIntent);
        } catch (Exception ignore) {
            return;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Ignores every broadcast whose action differs from the one set in scheduleHourlyAlarm.
        if (!TextUtils.equals("push_action", intent.getAction())) {
            return;
        }
        PushWorkerUpdate.scheduleUpdate(context);
        PushScheduler.schedulePush(context, null);
    }
}
