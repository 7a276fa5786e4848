package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.time.Clock;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.inject.Provider;

/**
 * A public door to SQLiteEventStore's package-private and private members, for the event-store
 * branches of challenge.photo.ClothesActionLambda (the shrinker merged the store's lambdas into
 * it). Package-private members are called directly; private fields and methods, which have no
 * public equivalent, are read by reflection.
 */
public final class EventStoreBridge {
    private EventStoreBridge() {
    }

    /** SQLiteEventStore.PROTOBUF_ENCODING: the encoding a row with a NULL payload_encoding gets. */
    public static final Encoding DEFAULT_ENCODING = Encoding.of("proto");

    /** SQLiteEventStore.Function under a public name, so code outside the package can implement it. */
    public interface StoreFunction<T, U> extends SQLiteEventStore.Function<T, U> {
    }

    /** The store's EventStoreConfig (a package-private type) seen through its two limits. */
    public static final class StoreConfig {
        public static final StoreConfig DEFAULT = new StoreConfig(EventStoreConfig.DEFAULT);

        private final EventStoreConfig config;

        StoreConfig(EventStoreConfig config) {
            this.config = config;
        }

        public long getMaxStorageSizeInBytes() {
            return config.getMaxStorageSizeInBytes();
        }

        public int getMaxBlobByteSizePerRow() {
            return config.getMaxBlobByteSizePerRow();
        }

        /** How many events one upload batch loads. */
        public int getLoadBatchSize() {
            return config.getLoadBatchSize();
        }
    }

    /** One event_metadata row (SQLiteEventStore's private Metadata): equal rows collapse in a set. */
    public static final class Metadata {
        public final String name;
        public final String value;

        public Metadata(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Metadata)) {
                return false;
            }
            Metadata other = (Metadata) o;
            return java.util.Objects.equals(name, other.name) && java.util.Objects.equals(value, other.value);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(name, value);
        }
    }

    /** SQLiteEventStore's private loadEvents: the stored events of one context, at most limit. */
    @SuppressWarnings("unchecked")
    public static java.util.List<PersistedEvent> loadEvents(SQLiteEventStore store, SQLiteDatabase database,
                                                            TransportContext context, int limit) {
        try {
            Method method = SQLiteEventStore.class.getDeclaredMethod("loadEvents",
                    SQLiteDatabase.class, TransportContext.class, int.class);
            method.setAccessible(true);
            return (java.util.List<PersistedEvent>) method.invoke(store, database, context, limit);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** SQLiteEventStore's private toIdList: "(1,2,3)" of the events' ids. */
    public static String toIdList(Iterable<?> events) {
        try {
            Method method = SQLiteEventStore.class.getDeclaredMethod("toIdList", Iterable.class);
            method.setAccessible(true);
            return (String) method.invoke(null, events);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The uploader's event store. */
    public static EventStore eventStore(com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader uploader) {
        return (EventStore) field(com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader.class,
                uploader, "eventStore");
    }

    /** The uploader's client-health metrics store. */
    public static ClientHealthMetricsStore metricsStore(
            com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader uploader) {
        return (ClientHealthMetricsStore) field(com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader.class,
                uploader, "clientHealthMetricsStore");
    }

    /** SQLiteEventStore's lambda that reads last_metrics_upload_ms into a window ending now. */
    public static final class TimeWindowFunction implements StoreFunction<Cursor, TimeWindow> {
        private final long now;

        public TimeWindowFunction(long now) {
            this.now = now;
        }

        @Override
        public TimeWindow apply(Cursor cursor) {
            cursor.moveToNext();
            long start = cursor.getLong(0);
            return TimeWindow.newBuilder().setStartMs(start).setEndMs(now).build();
        }
    }

    public static SQLiteDatabase getDb(SQLiteEventStore store) {
        return store.getDb();
    }

    @SuppressWarnings("unchecked")
    public static Object inTransaction(SQLiteEventStore store, StoreFunction<?, ?> function) {
        return store.inTransaction((StoreFunction<SQLiteDatabase, Object>) function);
    }

    public static <T> T tryWithCursor(Cursor cursor, StoreFunction<Cursor, T> function) {
        return SQLiteEventStore.tryWithCursor(cursor, function);
    }

    public static StoreConfig config(SQLiteEventStore store) {
        return new StoreConfig((EventStoreConfig) field(SQLiteEventStore.class, store, "config"));
    }

    public static Clock clock(SQLiteEventStore store) {
        return (Clock) field(SQLiteEventStore.class, store, "wallClock");
    }

    @SuppressWarnings("unchecked")
    public static Provider<String> packageNameProvider(SQLiteEventStore store) {
        return (Provider<String>) field(SQLiteEventStore.class, store, "packageName");
    }

    /** The id of the transport_contexts row for the context, or null when there is none. */
    public static Long getTransportContextId(SQLiteDatabase database, TransportContext context) {
        try {
            Method method = SQLiteEventStore.class.getDeclaredMethod("getTransportContextId",
                    SQLiteDatabase.class, TransportContext.class);
            method.setAccessible(true);
            return (Long) method.invoke(null, database, context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** DefaultScheduler's event store. */
    public static EventStore eventStore(DefaultScheduler scheduler) {
        return (EventStore) field(DefaultScheduler.class, scheduler, "eventStore");
    }

    /** DefaultScheduler's work scheduler. */
    public static WorkScheduler workScheduler(DefaultScheduler scheduler) {
        return (WorkScheduler) field(DefaultScheduler.class, scheduler, "workScheduler");
    }

    private static Object field(Class<?> owner, Object target, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
