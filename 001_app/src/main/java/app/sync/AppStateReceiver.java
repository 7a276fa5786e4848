/*
 * Broadcast receiver whose behaviour is fixed at construction by kind, so one class serves several
 * registrations. Kinds 0 and 1 start the AppSettings polling cycle, and 2 and 3 stop it. Kinds 4
 * to 7 queue foreground or background analytics events, 8 and 9 nudge the config loader, and any
 * other kind only logs. Polling and analytics work runs on Database.dbHandler's single thread, so
 * it stays ordered with other work posted there.
 */
package app.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;

import okhttp3.OkHttpClient;

import app.config.ConfigLoader;
import app.core.TestSolutionUtils;
import app.task.AnalyticsEvent;

public final class AppStateReceiver extends BroadcastReceiver {

    /**
     * Chosen by the registering code; values without a case fall to the log-only default.
     */
    public final int kind;

    public AppStateReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0: {
                OkHttpClient client = AppSettings.client;
                // State becomes 2 before the poll is posted, and the first poll runs one second
                // later on the database thread.
                AppSettings.state = 2;
                Database.dbHandler.postDelayed(AppSettings.pollRunnable, 1000);
                AppSettings.start();
                break;
            }
            case 1: {
                OkHttpClient client = AppSettings.client;
                AppSettings.state = 2;
                Database.dbHandler.postDelayed(AppSettings.pollRunnable, 1000);
                AppSettings.start();
                break;
            }
            case 2:
                AppSettings.state = 3;
                // State becomes 3 and any pending post of pollRunnable is dropped; a run already
                // in progress is not interrupted.
                Database.dbHandler.removeCallbacks(AppSettings.pollRunnable);
                break;
            case 3:
                AppSettings.state = 3;
                Database.dbHandler.removeCallbacks(AppSettings.pollRunnable);
                break;
            case 4:
                // Nothing is logged or queued while analytics is off; the debug log is extra
                // output and does not affect the event.
                if (TestSolutionUtils.analyticsEnabled) {
                    if (TestSolutionUtils.debugEnabled) {
                        Log.d("SparkleAnalytics", new StringBuilder("logEvent: ").append("app_enter_foreground").append(", parameters: ").append((Object) null).toString());
                    }
                    SQLiteDatabase database = Database.database;
                    // The event runs later on the database thread, not inside onReceive.
                    Database.dbHandler.post(new AnalyticsEvent("app_enter_foreground", false, null, 18));
                    break;
                }
                break;
            case 5:
                if (TestSolutionUtils.analyticsEnabled) {
                    if (TestSolutionUtils.debugEnabled) {
                        Log.d("SparkleAnalytics", new StringBuilder("logEvent: ").append("app_enter_foreground").append(", parameters: ").append((Object) null).toString());
                    }
                    SQLiteDatabase database = Database.database;
                    Database.dbHandler.post(new AnalyticsEvent("app_enter_foreground", false, null, 18));
                    break;
                }
                break;
            case 6:
                if (TestSolutionUtils.analyticsEnabled) {
                    if (TestSolutionUtils.debugEnabled) {
                        Log.d("SparkleAnalytics", new StringBuilder("logEvent: ").append("app_enter_background").append(", parameters: ").append((Object) null).toString());
                    }
                    SQLiteDatabase database = Database.database;
                    // Same path as the foreground kinds, with the background event name.
                    Database.dbHandler.post(new AnalyticsEvent("app_enter_background", false, null, 18));
                    break;
                }
                break;
            case 7:
                if (TestSolutionUtils.analyticsEnabled) {
                    if (TestSolutionUtils.debugEnabled) {
                        Log.d("SparkleAnalytics", new StringBuilder("logEvent: ").append("app_enter_background").append(", parameters: ").append((Object) null).toString());
                    }
                    SQLiteDatabase database = Database.database;
                    Database.dbHandler.post(new AnalyticsEvent("app_enter_background", false, null, 18));
                    break;
                }
                break;
            case 8: {
                Handler handler = ConfigLoader.pendingCallback;
                // Sends message 1 only when none is already queued, so a burst of these broadcasts
                // collapses into one pending message; nothing happens while pendingCallback is
                // null.
                if (handler != null && !handler.hasMessages(1)) {
                    handler.sendEmptyMessage(1);
                    break;
                }
                break;
            }
            case 9: {
                Handler handler = ConfigLoader.pendingCallback;
                if (handler != null && !handler.hasMessages(1)) {
                    handler.sendEmptyMessage(1);
                    break;
                }
                break;
            }
            case 10:
                // Kind 10 behaves exactly like the default case.
                Log.d("AppStateReceiver", "Config Changed!");
                break;
            default:
                Log.d("AppStateReceiver", "Config Changed!");
                break;
        }
    }
}
