package app.sync;

import android.database.Cursor;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The uploader of the analytics events that AnalyticsEvent stores in the event table of
 * Database. AppStateReceiver sets state 2 in the foreground, where pollRunnable uploads every five
 * seconds, and state 3 in the background. Events stay stored until a post to uploadUrl succeeds.
 */
public final class AppSettings {
    public static final OkHttpClient client = new OkHttpClient();
    public static volatile int state;
    public static final Runnable pollRunnable = new HeartbeatTask(1);
    /** Where the events are posted as a JSON array; while empty, nothing is sent. */
    public static volatile String uploadUrl = "";

    private AppSettings() {
    }

    /** Uploads once on the database thread. */
    public static void start() {
        Database.dbHandler.post(HeartbeatTask.startupTask);
    }

    public static void refresh() {
        submit(Priority.INSTANCE);
    }

    /** Uploads on the database thread and tells the callback whether every stored event was sent. */
    public static void submit(Function1<? super Boolean, ?> callback) {
        Database.dbHandler.post(() -> callback.invoke(upload()));
    }

    static boolean upload() {
        JSONArray events = new JSONArray();
        try (Cursor cursor = Database.database.rawQuery("select event_id, event_name, event_time, event_parameter from event", null)) {
            while (cursor.moveToNext()) {
                JSONObject event = new JSONObject();
                event.put("event_id", cursor.getString(0));
                event.put("event_name", cursor.getString(1));
                event.put("event_time", cursor.getString(2));
                event.put("event_parameter", new JSONObject(cursor.getString(3)));
                events.put(event);
            }
        } catch (Exception e) {
            return false;
        }
        if (events.length() == 0) {
            return true;
        }
        if (uploadUrl.isEmpty()) {
            return false;
        }
        Request request = new Request.Builder().url(uploadUrl)
                .post(RequestBody.create(events.toString(), MediaType.parse("application/json"))).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return false;
            }
            for (int i = 0; i < events.length(); i++) {
                Database.database.delete("event", "event_id = ?", new String[]{events.getJSONObject(i).getString("event_id")});
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
