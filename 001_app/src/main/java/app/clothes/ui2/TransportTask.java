/*
 * Small task object that carries a payload and a millisecond value and serves three callback
 * interfaces, each casting the payload to the type it needs. As a database function it updates or
 * inserts the next request time for a transport context keyed by backend name and priority. As a
 * bitmap consumer it stores a snapshot on the avatar activity and schedules its finish. The third
 * callback forwards both fields to a static helper. The payload passed to the constructor must
 * match whichever callback will run, or the cast throws.
 */
package app.clothes.ui2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import app.avatar4.BitmapConsumer;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import app.persistence.DatabaseFunction;
import com.google.android.datatransport.Priority;

import com.applovin.impl.cc;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;

import mobi.elmerio.selvolix.avatar.CreateAvatarActivity;

public final class TransportTask implements BitmapConsumer, cc.a_2, DatabaseFunction {
    public final Object payload;
    public final long nextRequestMs;

    public TransportTask(long nextRequestMs, TransportContext payload) {
        this.nextRequestMs = nextRequestMs;
        this.payload = payload;
    }

    public TransportTask(Object payload, long nextRequestMs) {
        this.payload = payload;
        this.nextRequestMs = nextRequestMs;
    }

    @Override
    public void a(Object result) {
        r0_2.k0((s0_2.a_2) this.payload, nextRequestMs, (s0_2) result);
    }

    @Override
    public Object apply(Object arg) {
        // Updates first and inserts only when no row matched, so each backend name and priority
        // pair is written once.
        SQLiteDatabase db = (SQLiteDatabase) arg;
        ContentValues values = new ContentValues();
        values.put("next_request_ms", nextRequestMs);
        String[] clientStack2 = new String[2];
        TransportContext clientMetrics2 = (TransportContext) payload;
        clientStack2[0] = clientMetrics2.getBackendName();
        Priority priority = (clientMetrics2.getPriority());
        // Priority is stored as its integer mapping, so the string where-argument compares against
        // the same form used in the insert.
        clientStack2[1] = String.valueOf(PriorityMapping.toInt(priority));

        // Insert the row when no existing context was updated
        if (db.update("transport_contexts", values, "backend_name = ? and priority = ?", clientStack2) < 1) {
            values.put("backend_name", clientMetrics2.getBackendName());
            values.put("priority", PriorityMapping.toInt(priority));
            db.insert("transport_contexts", null, values);
        }
        return null;
    }

    @Override
    public void deliver(Bitmap bitmap) {
        CreateAvatarActivity activity = (CreateAvatarActivity) this.payload;
        activity.snapshot = bitmap;
        // Here nextRequestMs acts as a start time, and the finish is delayed until 1000 ms have
        // passed since then; e.g. a start 300 ms ago gives a 700 ms delay, while a start 1500 ms
        // ago gives -500, which is clamped to 0.
        long elapsed = System.currentTimeMillis() - this.nextRequestMs;
        long delay = 1000L - elapsed;
        long clampedDelay = delay <= 0L ? 0L : delay;
        activity.handler.postDelayed(new CreateAvatarFinishTask(activity, 1), clampedDelay);
    }
}
