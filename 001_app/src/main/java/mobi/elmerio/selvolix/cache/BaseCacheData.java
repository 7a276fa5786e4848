package mobi.elmerio.selvolix.cache;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the server replies that are kept as JSON in preferences: it carries the time the copy was
 * saved (it is serialized with the data) and says when that copy is too old to show without a new
 * request. A copy never saved (time 0) counts as expired.
 */
public class BaseCacheData implements Parcelable {
    /** How long a saved copy stays fresh: one hour. */
    public static final long CACHE_DURATION_MILLIS = 60 * 60 * 1000L;

    private long cacheTime;

    public BaseCacheData(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - cacheTime > CACHE_DURATION_MILLIS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written as a long: ModelParcelCreator reads it back with readLong. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(cacheTime);
    }
}
