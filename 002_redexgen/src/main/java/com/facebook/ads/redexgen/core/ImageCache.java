/*
 * Caches ad images and files ahead of display, either through one process-wide CacheManager or
 * through a DiskImageCache, chosen once per instance by configuration. Callers queue mandatory and
 * optional Callable tasks with the add methods, then startPrecache hands a snapshot of both queues
 * to a PrecacheRunnable on a background executor and empties them for the next batch. runAll
 * submits a batch in parallel and folds the results into one success flag. URL lookups, bitmap
 * loads and cache checks build CacheRequest objects that may be copied from SHARED_REQUESTS. The
 * static accessors take an ImageCache and expose its fields to helper classes.
 */
package com.facebook.ads.redexgen.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ImageCache {
    public static byte[] stringData;

    /**
     * Tasks whose outcome counts toward precache success; filled by the add methods and emptied by
     * startPrecache.
     */
    public final List<Callable<Boolean>> mandatoryTasks;
    /**
     * Fixed at construction; selects CacheManager over DiskImageCache in loadBitmap and
     * getCachedUrl.
     */
    public final boolean useCacheManager;
    /**
     * True only when both the platform check and the config flag agree; media tasks then use
     * DirectImageCallable and getPlayableUrl skips the cache.
     */
    public final boolean useDirectUrls;
    public final SdkContext sdkContext;
    public final DiskImageCache diskImageCache;
    /**
     * Wrapped in a synchronized map so it can be read and written from precache worker threads and
     * the caller's thread.
     */
    public final Map<String, Bitmap> bitmapCache;
    public final Handler mainHandler;
    public final List<Callable<Boolean>> optionalTasks;
    /**
     * Lazily created by getCacheManager and shared by every ImageCache in the process.
     */
    public static CacheManager cacheManager;
    public static final String TAG;
    public PerformanceListener performanceListener;
    /**
     * Set by startPrecache; read by sendPerformanceEvent to compute elapsed time, so it stays 0
     * until a precache has started.
     */
    public long precacheStartTime;
    /**
     * Keyed by URL; createRequest copies an entry from here when shared requests are enabled.
     */
    public static final Map<String, CacheRequest> SHARED_REQUESTS;

    public ImageCache(SdkContext sdkContext) {
        this.bitmapCache = Collections.synchronizedMap(new HashMap());
        this.sdkContext = sdkContext;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.diskImageCache = DiskImageCache.getInstance(this.sdkContext.getAppContext());
        this.mandatoryTasks = new ArrayList();
        this.optionalTasks = new ArrayList();
        this.useCacheManager = AdConfig.isCacheManagerEnabled(this.sdkContext);
        this.useDirectUrls = PlatformInfo.supportsDirectUrls() && AdConfig.isDirectUrlEnabled(this.sdkContext);
    }

    @Nullable
    public final Bitmap getBitmap(String url) {
        // Returns null when no bitmap is stored for the URL.
        return this.bitmapCache.get(url);
    }

    @Nullable
    public final Bitmap loadBitmap(String url, int imageWidth, int imageHeight) {
        // With the cache manager, the request carries a category plus the target size, and fetch
        // is called with true before the content is cast to Bitmap.
        if (this.useCacheManager) {
            CacheRequest request = createRequest(this.sdkContext, url);
            request.category = decode(109, 4, 88);
            request.height = imageHeight;
            request.width = imageWidth;
            return (Bitmap) getCacheManager(this.sdkContext.getAppContext()).fetch(request, true).getContent();
        }
        return this.diskImageCache.loadBitmap(this.sdkContext, url, imageWidth, imageHeight, decode(170, 4, 95));
    }

    // Copies a shared request for the url when sharing is enabled and one exists, otherwise starts a new one.
    public static CacheRequest createRequest(SdkContext sdkContext, String url) {
        CacheRequest request;
        CacheRequest sharedRequest = SHARED_REQUESTS.get(url);
        if (CacheTelemetry.useSharedRequests(sdkContext)) {
            request = sharedRequest != null ? new CacheRequest(sharedRequest) : new CacheRequest(url);
        } else {
            request = new CacheRequest(url);
        }
        return request;
    }

    /**
     * Synchronized so concurrent first calls create only one manager; the AppContext and config of
     * the first call decide its size, directory, entry limit and logging.
     */
    public static synchronized CacheManager getCacheManager(AppContext appContext) {
        if (cacheManager == null) {
            cacheManager = CacheManagerFactory.create(appContext, new CacheConfigBuilder().setMaxSize(AdConfig.getCacheMaxSize(appContext)).setCacheDirectory(appContext.getEnvironment().getCacheDirectory()).setExpiry(-1).setMaxEntries(AdConfig.getCacheMaxEntries(appContext)).setLoggingEnabled(AdConfig.isCacheLoggingEnabled(appContext)).build(), createEventListener(appContext));
        }
        return cacheManager;
    }

    static {
        // The string table must be filled before decode is used, so it runs first in the static
        // initializer.
        initStringData();
        TAG = ImageCache.class.getSimpleName();
        SHARED_REQUESTS = Collections.synchronizedMap(new HashMap());
    }

    private void sendPerformanceEvent(PerformanceEvent event) {
        // Does nothing when no listener is set; otherwise sends the event with one entry holding
        // the time since startPrecache.
        if (this.performanceListener != null) {
            HashMap hashMap = new HashMap();
            hashMap.put(decode(22, 12, 65), TimeUtils.elapsedSince(this.precacheStartTime));
            this.performanceListener.onEvent(event, hashMap);
        }
    }

    public final String getCachedUrl(String url) {
        // On a cache miss the manager returns null, and the original URL is returned so callers
        // can still load it remotely.
        if (this.useCacheManager) {
            CacheRequest request = createRequest(this.sdkContext, url);
            request.category = decode(109, 4, 88);
            String cachedPath = getCacheManager(this.sdkContext.getAppContext()).getCachedPath(request);
            return cachedPath != null ? cachedPath : url;
        }
        return this.diskImageCache.getCachedUrl(url);
    }

    /**
     * Unlike getCachedUrl, this always queries the cache manager, whatever useCacheManager is set
     * to.
     */
    public final String getCachedUrlFromCacheManager(String url) {
        CacheRequest request = createRequest(this.sdkContext, url);
        request.category = decode(109, 4, 88);
        String cachedPath = getCacheManager(this.sdkContext.getAppContext()).getCachedPath(request);
        return cachedPath != null ? cachedPath : url;
    }

    public final String getPlayableUrl(String url) {
        // With direct URLs the media URL is returned unchanged; otherwise the cached path, or the
        // URL itself on a miss.
        return this.useDirectUrls ? url : getCachedUrlFromCacheManager(url);
    }

    public final void logCacheState() {
        DebugLog.log(decode(48, 19, 59), decode(174, 16, 104), decode(0, 8, 116));
    }

    public final void logCacheStats() {
        DebugLog.log(decode(113, 16, 4), decode(34, 14, 52), decode(129, 8, 88));
    }

    public final void clearBitmaps() {
        this.bitmapCache.clear();
    }

    public final void startPrecache(@Nullable PrecacheListener listener, PrecacheSource source) {
        DebugLog.log(decode(145, 7, 32), decode(152, 18, 121), decode(137, 8, 21));
        // Recorded before the runnable is queued so every elapsed time it reports counts from this
        // moment.
        this.precacheStartTime = System.currentTimeMillis();
        CacheTelemetry.logEvent(this.sdkContext, source, CacheTelemetry.PRECACHE_EVENT, decode(8, 14, 96), -1L);
        // Snapshots are passed to the runnable because the shared lists are cleared right after,
        // so tasks added later form the next batch rather than joining this one.
        ArrayList arrayList = new ArrayList(this.mandatoryTasks);
        ArrayList arrayList2 = new ArrayList(this.optionalTasks);
        ThreadPools.backgroundExecutor().execute(new PrecacheRunnable(this, arrayList, listener, source, arrayList2));
        this.mandatoryTasks.clear();
        this.optionalTasks.clear();
    }

    public final void addImageTask(ImageCacheTask task) {
        this.mandatoryTasks.add(new ImageCacheCallable(this, task));
    }

    public final void addMediaTask(ImageCacheTask task) {
        Callable<Boolean> callable;
        // Media tasks are the only image tasks that can bypass the cache when direct URLs are
        // enabled.
        if (this.useDirectUrls) {
            callable = new DirectImageCallable(this, task);
        } else {
            callable = new ImageCacheCallable(this, task);
        }
        this.mandatoryTasks.add(callable);
    }

    public final void addOptionalImageTask(ImageCacheTask task) {
        // The flag is set on the task itself as well as by choosing the optional queue.
        task.optional = true;
        this.optionalTasks.add(new ImageCacheCallable(this, task));
    }

    public final void addOptionalMediaTask(ImageCacheTask task) {
        Callable<Boolean> callable;
        task.optional = true;
        if (this.useDirectUrls) {
            callable = new DirectImageCallable(this, task);
        } else {
            callable = new ImageCacheCallable(this, task);
        }
        this.optionalTasks.add(callable);
    }

    public final void addFileTask(FileCacheTask task) {
        FileCacheCallable callable = new FileCacheCallable(this, task);
        // Routing follows the task's own optional flag, so a file task already marked optional
        // goes to the optional queue even through this method.
        if (!task.optional) {
            this.mandatoryTasks.add(callable);
        } else {
            this.optionalTasks.add(callable);
        }
    }

    public final void addOptionalFileTask(FileCacheTask task) {
        task.optional = true;
        // Delegates after setting the flag so the routing in addFileTask sends it to the optional
        // queue.
        addFileTask(task);
    }

    public final void setPerformanceListener(PerformanceListener listener) {
        this.performanceListener = listener;
    }

    public final boolean isCached(String url) {
        CacheRequest request = createRequest(this.sdkContext, url);
        request.category = decode(109, 4, 88);
        // Always asks the cache manager, even when this instance otherwise uses DiskImageCache.
        return getCacheManager(this.sdkContext.getAppContext()).getCachedPath(request) != null;
    }

    // Runs all tasks in parallel; the result stays true only while every task reports success.
    public static AtomicBoolean runAll(ArrayList<Callable<Boolean>> arrayList) {
        // Every task is submitted before any result is awaited, so they all run concurrently on
        // the callable executor.
        List<Future> arrayList2 = new ArrayList<>(arrayList.size());
        for (Callable aCallable : arrayList) {
            arrayList2.add(ThreadPools.callableExecutor().submit(aCallable));
        }
        // Starts true, so an empty list counts as success.
        AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        try {
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                Future future = (Future) it.next();
                // Once a task has failed, the next iteration returns at once without waiting for
                // the remaining futures; those tasks keep running but their results are ignored.
                if (atomicBoolean.get()) {
                    boolean isSucceed;
                    if (((Boolean) future.get()).booleanValue()) {
                        isSucceed = true;
                    } else {
                        isSucceed = false;
                    }
                    atomicBoolean.set(isSucceed);
                } else {
                    return atomicBoolean;
                }
            }
            return atomicBoolean;
        } catch (InterruptedException | ExecutionException e) {
            Log.e(TAG, decode(67, 42, 20), e);
            atomicBoolean.set(false);
            return atomicBoolean;
        }
    }

    public static boolean isCacheManagerEnabled(ImageCache imageCache) {
        return imageCache.useCacheManager;
    }

    public static CacheEventListener createEventListener(AppContext appContext) {
        return new CacheEventLogger(appContext);
    }

    // Decodes a slice of the string table by shifting each byte back.
    public static String decode(int offset, int length, int key) {
        // offset and length must lie within stringData, or copyOfRange throws or pads with zero
        // bytes.
        byte[] copyOfRange = Arrays.copyOfRange(stringData, offset, offset + length);
        for (int index = 0; index < copyOfRange.length; index++) {
            copyOfRange[index] = (byte) ((copyOfRange[index] - key) - 96);
        }
        // The String is built with the platform default charset.
        return new String(copyOfRange);
    }

    /**
     * Static bridges below take the instance explicitly, so helper classes can reach its state
     * through ImageCache.
     */
    public static void reportEvent(ImageCache imageCache, PerformanceEvent event) {
        imageCache.sendPerformanceEvent(event);
    }

    public static long getPrecacheStartTime(ImageCache imageCache) {
        return imageCache.precacheStartTime;
    }

    public static SdkContext getSdkContext(ImageCache imageCache) {
        return imageCache.sdkContext;
    }

    public static CacheManager obtainCacheManager(AppContext appContext) {
        return getCacheManager(appContext);
    }

    public static DiskImageCache getDiskImageCache(ImageCache imageCache) {
        return imageCache.diskImageCache;
    }

    public static Map getSharedRequests() {
        return SHARED_REQUESTS;
    }

    /**
     * Same as runAll; kept as a separate entry point taking a raw ArrayList.
     */
    public static AtomicBoolean runAllTasks(ArrayList arrayList) {
        return runAll(arrayList);
    }

    public static Handler getMainHandler(ImageCache imageCache) {
        return imageCache.mainHandler;
    }

    public static Map getBitmapCache(ImageCache imageCache) {
        return imageCache.bitmapCache;
    }

    public static void initStringData() {
        stringData = new byte[]{(byte) 11, (byte) 11, (byte) 9, (byte) 10, (byte) 56, (byte) 9, (byte) 11, (byte) 54, (byte) 3, (byte) 33, (byte) 35, (byte) 40, (byte) 37, (byte) -32, (byte) 51, (byte) 52, (byte) 33, (byte) 50, (byte) 52, (byte) 37, (byte) 36, (byte) -18, (byte) 13, (byte) 16, (byte) 2, (byte) 5, (byte) 0, (byte) 21, (byte) 10, (byte) 14, (byte) 6, (byte) 0, (byte) 14, (byte) 20, (byte) -41, (byte) -11, (byte) -9, (byte) -4, (byte) -3, (byte) 2, (byte) -5, (byte) -76, (byte) -6, (byte) -11, (byte) -3, (byte) 0, (byte) -7, (byte) -8, (byte) -2, (byte) -4, (byte) -2, (byte) 3, (byte) 0, (byte) -34, (byte) 10, (byte) 8, (byte) 11, (byte) 7, (byte) 0, (byte) 15, (byte) 4, (byte) 10, (byte) 9, (byte) -29, (byte) 10, (byte) 10, (byte) 6, (byte) -71, (byte) -20, (byte) -41, (byte) -39, (byte) -28, (byte) -24, (byte) -35, (byte) -29, (byte) -30, (byte) -108, (byte) -21, (byte) -36, (byte) -35, (byte) -32, (byte) -39, (byte) -108, (byte) -39, (byte) -20, (byte) -39, (byte) -41, (byte) -23, (byte) -24, (byte) -35, (byte) -30, (byte) -37, (byte) -108, (byte) -41, (byte) -43, (byte) -41, (byte) -36, (byte) -39, (byte) -108, (byte) -40, (byte) -29, (byte) -21, (byte) -30, (byte) -32, (byte) -29, (byte) -43, (byte) -40, (byte) -25, (byte) -94, (byte) 43, (byte) 32, (byte) 39, (byte) 47, (byte) -57, (byte) -59, (byte) -57, (byte) -52, (byte) -55, (byte) -86, (byte) -59, (byte) -51, (byte) -48, (byte) -39, (byte) -42, (byte) -55, (byte) -84, (byte) -45, (byte) -45, (byte) -49, (byte) -23, (byte) -16, (byte) -18, (byte) 26, (byte) 26, (byte) 27, (byte) -23, (byte) -22, (byte) -85, (byte) -86, (byte) -39, (byte) -87, (byte) -88, (byte) -39, (byte) -37, (byte) -82, (byte) -27, (byte) -8, (byte) -27, (byte) -29, (byte) -11, (byte) -12, (byte) -27, (byte) 28, (byte) 58, (byte) 60, (byte) 65, (byte) 66, (byte) 71, (byte) 64, (byte) -7, (byte) 76, (byte) 77, (byte) 58, (byte) 75, (byte) 77, (byte) 62, (byte) 61, (byte) 7, (byte) 7, (byte) 7, (byte) 43, (byte) 46, (byte) 32, (byte) 35, (byte) 11, (byte) 41, (byte) 43, (byte) 48, (byte) 49, (byte) 54, (byte) 47, (byte) -24, (byte) 43, (byte) 55, (byte) 53, (byte) 56, (byte) 52, (byte) 45, (byte) 60, (byte) 45};
    }
}
