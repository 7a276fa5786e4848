/*
 * Groups one channel's item info with sparse-array maps of articles, videos and extras.
 */
package app.model2;

import androidx.collection.SparseArrayCompat;

public final class ChannelBundle {

    public ItemInfo info;
    public SparseArrayCompat articles;
    public SparseArrayCompat<PageData> videos;
    public SparseArrayCompat extras;
}
