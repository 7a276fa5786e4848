package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri

/* Shrunk names of Glide's fetchers, as the merged callbacks call them. */

/** A data fetcher of any data type. */
typealias e = DataFetcher<*>

/** An asset path fetcher: kind 0 a file descriptor, any other kind a stream. */
fun j_2(assetManager: AssetManager, path: String?, kind: Int): DataFetcher<*> = when (kind) {
    0 -> FileDescriptorAssetPathFetcher(assetManager, path)
    else -> StreamAssetPathFetcher(assetManager, path)
}

/** A content uri fetcher: kind 0 a file descriptor, 1 a stream, any other an asset file descriptor. */
fun m_2(kind: Int, uri: Uri, resolver: ContentResolver): DataFetcher<*> = when (kind) {
    0 -> FileDescriptorLocalUriFetcher(resolver, uri)
    1 -> StreamLocalUriFetcher(resolver, uri)
    else -> AssetFileDescriptorLocalUriFetcher(resolver, uri)
}

/** m_2 with the resolver first. */
fun a_2(resolver: ContentResolver, uri: Uri, kind: Int): DataFetcher<*> = m_2(kind, uri, resolver)
