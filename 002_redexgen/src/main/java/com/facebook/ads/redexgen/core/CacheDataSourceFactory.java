/*
 * Builds CacheDataSource instances over a shared Cache. Each one is either a cache-only reader, or
 * a reader that falls back to an upstream source and writes what it fetches into the cache. The
 * optional read, write and key factories sit in final fields, and createDataSource swaps in
 * defaults for any that are null: a NullDataSource for reads, a CacheDataSink for writes, and the
 * bare upstream source when there is no key factory. The settings are fixed at construction, so
 * every createDataSource call builds fresh component instances from the same configuration.
 */
package com.facebook.ads.redexgen.core;

import android.support.annotation.Nullable;

public final class CacheDataSourceFactory {

    public final Cache cache;
    public final DataSourceFactory upstreamFactory;
    public final DataSourceFactory cacheReadFactory;
    public final DataSinkFactory cacheWriteFactory;
    public final CacheKeyFactory cacheKeyFactory;

    /**
     * Leaves the three optional factories null, so createDataSource uses its defaults for reads,
     * writes and upstream wrapping.
     */
    public CacheDataSourceFactory(Cache cache, DataSourceFactory upstreamFactory) {
        this(cache, upstreamFactory, null, null, null);
    }

    public CacheDataSourceFactory(
            Cache cache,
            DataSourceFactory upstreamFactory,
            @Nullable DataSourceFactory cacheReadFactory,
            @Nullable DataSinkFactory cacheWriteFactory,
            @Nullable CacheKeyFactory cacheKeyFactory) {
        // Only the upstream factory is checked here; cache is stored as given, including for the
        // cache-only path.
        Assertions.checkNotNull(upstreamFactory);
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
        this.cacheReadFactory = cacheReadFactory;
        this.cacheWriteFactory = cacheWriteFactory;
        this.cacheKeyFactory = cacheKeyFactory;
    }

    public final Cache getCache() {
        return cache;
    }

    public final CacheDataSource createDataSource(boolean cacheOnly) {
        DataSource cacheReadDataSource;
        if (cacheReadFactory != null) {
            cacheReadDataSource = cacheReadFactory.createDataSource();
        } else {
            // Without a read factory the cache-read slot still gets a non-null source, so
            // CacheDataSource never receives null there.
            cacheReadDataSource = new NullDataSource();
        }

        if (cacheOnly) {
            // Cache-only mode passes CacheFlags.NO_UPSTREAM in the upstream slot and a null sink,
            // so nothing is fetched or written back.
            return new CacheDataSource(cache, CacheFlags.NO_UPSTREAM, cacheReadDataSource,
                    null, 1, null);
        } else {
            DataSink dataSink;
            DataSource dataSource;

            // Setup the cache sink.
            if (cacheWriteFactory != null) {
                dataSink = cacheWriteFactory.createDataSink();
            } else {
                dataSink = new CacheDataSink(cache, 2097152L);
            }

            // Setup the upstream source.
            DataSource upstreamDataSource = upstreamFactory.createDataSource();

            // With a key factory, the upstream source is wrapped in a PriorityDataSource built
            // from that factory; otherwise it is used directly.
            if (cacheKeyFactory != null) {
                dataSource = new PriorityDataSource(upstreamDataSource,
                        cacheKeyFactory, -1000);
            } else {
                dataSource = upstreamDataSource;
            }

            return new CacheDataSource(cache, dataSource, cacheReadDataSource,
                    dataSink, 1, null);
        }
    }

    public final CacheKeyFactory getCacheKeyFactory() {
        // When no key factory was given, each call returns a new CacheKeyFactory rather than a
        // stored one.
        return cacheKeyFactory == null ? new CacheKeyFactory() : cacheKeyFactory;
    }
}
