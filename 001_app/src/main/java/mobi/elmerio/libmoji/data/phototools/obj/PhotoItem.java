/*
 * A plain holder for one photo template that Android can pass between components as a Parcelable.
 * Every field is public and mutable. writeToParcel fixes the byte order, and PhotoItemCreator must
 * read the fields back in exactly that order.
 */
package mobi.elmerio.libmoji.data.phototools.obj;

import android.os.Parcel;
import android.os.Parcelable;

import photo.model.PhotoItemCreator;

/**
 * One photo template of the photo tools config; category is the config group it came from.
 * Parcelled as seven strings then two booleans, in constructor order.
 */
public final class PhotoItem implements Parcelable {
    public static final Parcelable.Creator<PhotoItem> CREATOR = new PhotoItemCreator();

    /**
     * The string fields start as "" so a no-argument instance has no null text, but the full
     * constructor stores whatever it is given, null included.
     */
    public String id = "";
    public String name = "";
    public String category = "";
    public String type = "";
    public String previewUrl = "";
    public String photoUrl = "";
    public String thumbUrl = "";
    public boolean containsPeople;
    public boolean isFeatured;

    public PhotoItem() {
    }

    public PhotoItem(String id, String name, String category, String type, String previewUrl, String photoUrl,
                     String thumbUrl, boolean containsPeople, boolean isFeatured) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.type = type;
        this.previewUrl = previewUrl;
        this.photoUrl = photoUrl;
        this.thumbUrl = thumbUrl;
        this.containsPeople = containsPeople;
        this.isFeatured = isFeatured;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(category);
        dest.writeString(type);
        dest.writeString(previewUrl);
        dest.writeString(photoUrl);
        dest.writeString(thumbUrl);
        // The booleans go out as ints, 1 or 0, so the reading side has to treat a nonzero int as
        // true.
        dest.writeInt(containsPeople ? 1 : 0);
        dest.writeInt(isFeatured ? 1 : 0);
    }
}
