/*
 * Glide fetcher for a content uri that picks a delegate fetcher at load time. It asks the content
 * resolver for the row's DATA path and, when a readable file exists there, builds load data
 * through the file loader; otherwise it goes through the uri loader. The chosen delegate then does
 * the loading, cleanup and cancelling. A cancel that arrives before the delegate exists is kept in
 * a volatile flag and applied once the delegate is built.
 */
package glide.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;

/**
 * Fetches a MediaStore uri (Glide's QMediaStoreUriLoader fetcher): through the file loader when
 * the media store gives a readable file path for it, otherwise through the uri loader.
 */
public final class UriFetcher implements DataFetcher {
    private final Context context;
    private final ModelLoader fileDelegate;
    private final ModelLoader uriDelegate;
    private final Uri uri;
    private final int width;
    private final int height;
    private final Options options;
    private final Class dataClass;
    private volatile boolean isCancelled;
    private volatile DataFetcher delegate;

    public UriFetcher(Context context, ModelLoader fileDelegate, ModelLoader uriDelegate, Uri uri,
                      int width, int height, Options options, Class dataClass) {
        // Keeps the application context rather than the caller's.
        this.context = context.getApplicationContext();
        this.fileDelegate = fileDelegate;
        this.uriDelegate = uriDelegate;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
        try {
            DataFetcher fetcher = buildDelegateFetcher();
            // Either loader may answer null load data for its model, which is reported as a load
            // failure rather than thrown.
            if (fetcher == null) {
                callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + uri));
                return;
            }
            // Stored before the flag is checked: a cancel() coming after this write reaches the
            // delegate directly, and an earlier one has set the flag, so the delegate is cancelled
            // in either order.
            delegate = fetcher;
            if (isCancelled) {
                cancel();
            } else {
                fetcher.loadData(priority, callback);
            }
        } catch (java.io.FileNotFoundException e) {
            // Declared by buildDelegateFetcher and handed to Glide as a failure.
            callback.onLoadFailed(e);
        }
    }

    private DataFetcher buildDelegateFetcher() throws java.io.FileNotFoundException {
        ModelLoader.LoadData loadData;
        File file = queryFile();
        // A missing or unreadable file falls back to the uri loader.
        if (file != null && file.canRead()) {
            loadData = fileDelegate.buildLoadData(file, width, height, options);
        } else {
            loadData = uriDelegate.buildLoadData(uri, width, height, options);
        }
        return loadData != null ? loadData.fetcher : null;
    }

    private File queryFile() {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null);
            // No cursor or an empty result means no path; the finally block still closes any
            // cursor.
            if (cursor == null || !cursor.moveToFirst()) return null;
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            return path == null || path.isEmpty() ? null : new File(path);
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    @Override
    public void cleanup() {
        // Read once into a local so the check and the call see the same delegate; before one
        // exists, nothing is cleaned up.
        DataFetcher local = delegate;
        if (local != null) local.cleanup();
    }

    @Override
    public void cancel() {
        isCancelled = true;
        DataFetcher local = delegate;
        if (local != null) local.cancel();
    }

    @Override
    public Class getDataClass() {
        return dataClass;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
