/*
 * Holds one pose entry (a file name, a URL, a type string and two flags) as a value that can pass
 * between Android components in a Parcel. The creator rebuilds it by reading the fields in the
 * same order that writeToParcel writes them. equals, hashCode and toString all cover the same five
 * fields.
 */
package mobi.elmerio.selvolix.avatarshare.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PoseItem implements Parcelable {

    public static final PoseItem EMPTY = null;
    /**
     * Android looks up this static CREATOR field by name when it unparcels a PoseItem.
     */
    public static final Creator CREATOR = new PoseItemCreator();
    public final String file;
    public final String url;
    public final String type;
    public final boolean videoUnLock;
    /**
     * This is the only mutable field, yet equals and hashCode both use it, so changing it changes
     * both results for an item already stored in a hash-based collection.
     */
    public boolean isLoaded;

    public PoseItem(String file, String url, String type, boolean videoUnLock, boolean isLoaded) {
        if (file == null) {
            // All three strings must be non-null; the Kotlin check throws a NullPointerException
            // that names the missing parameter.
            Intrinsics.checkNotNullParameter(null, "file");
            throw null;
        }
        if (url == null) {
            Intrinsics.checkNotNullParameter(null, "url");
            throw null;
        }
        if (type == null) {
            Intrinsics.checkNotNullParameter(null, "type");
            throw null;
        }
        this.file = file;
        this.url = url;
        this.type = type;
        this.videoUnLock = videoUnLock;
        this.isLoaded = isLoaded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class PoseItemCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            if (in == null) {
                Intrinsics.checkNotNullParameter(null, "in");
                throw null;
            }
            // Reads in write order: three strings, then two ints where any non-zero value means
            // true. A null string read here fails the constructor's null check.
            return new PoseItem(in.readString(), in.readString(), in.readString(),
                    in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new PoseItem[size];
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof PoseItem) {
            PoseItem item = (PoseItem) obj;
            if (Intrinsics.areEqual((Object) file, (Object) item.file) &&
                    Intrinsics.areEqual((Object) url, (Object) item.url) &&
                    Intrinsics.areEqual((Object) type, (Object) item.type) &&
                    videoUnLock == item.videoUnLock &&
                    isLoaded == item.isLoaded) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Uses a 31-based fold starting from 0, where each boolean adds 1 or 0. With videoUnLock
        // true and isLoaded false, the last two steps turn h into (h*31+1)*31.
        result = result * 31 + (file != null ? file.hashCode() : 0);
        result = result * 31 + (url != null ? url.hashCode() : 0);
        result = result * 31 + (type != null ? type.hashCode() : 0);
        result = result * 31 + (videoUnLock  ? 1 : 0);
        result = result * 31 + (isLoaded ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PoseItem(file=" + file + ", url=" + url + ", type=" + type + ", videoUnLock=" + videoUnLock + ", isLoaded=" + isLoaded + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }
        parcel.writeString(this.file);
        parcel.writeString(this.url);
        parcel.writeString(this.type);
        // The booleans are written as 1 or 0 because createFromParcel reads them back as ints.
        parcel.writeInt(this.videoUnLock ? 1 : 0);
        parcel.writeInt(this.isLoaded ? 1 : 0);
    }
}
