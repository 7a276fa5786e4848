/*
 * Ten values come in through the main constructor, which fills every alias field from them. A
 * Parcel carries only those ten values, so the aliases are rebuilt on unparcelling rather than
 * sent. The Parcel constructor reads them back and hands them to the main constructor, and
 * writeToParcel writes them in that same order. CREATOR is a ModelParcelCreator.
 */
package mobi.elmerio.selvolix.photoeditor.core.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.vote.ModelParcelCreator;

/**
 * One photo template of the remote "PhotoEditor.PrivaRioList": its picture (url), thumbnail,
 * background, version, tag, and whether it shows people, is pinned to the top or animated. The
 * callers' other names for the same values (id, title, previewUrl, imagePath, templatePath, uri,
 * containsPeople, pinned, ...) are set from these in the constructor.
 */
public class PrivaRioItem implements Parcelable {

    public static final Parcelable.Creator<Object> CREATOR = new ModelParcelCreator(4);

    public final String name;
    public final String thumb;
    public final String url;
    public final String background;
    public final String version;
    public final String tagA;
    public final boolean isPeople;
    public final boolean isTop;
    public final boolean isVideo;
    public final String animBg;

    public final String id;
    public final String title;
    public final String thumbUrl;
    public final String previewUrl;
    public final String imagePath;
    public final String templatePath;
    public final String uri;
    public final String backgroundUrl;
    public final String gifUrl;
    public final boolean isGif;
    public final boolean containsPeople;
    public final boolean pinned;
    public final boolean promoted;
    public final String promotionKey;

    public PrivaRioItem(String name, String thumb, String url, String background, String version, String tagA,
                        boolean isPeople, boolean isTop, boolean isVideo, String animBg) {
        this.name = name;
        this.thumb = thumb;
        this.url = url;
        this.background = background;
        this.version = version;
        this.tagA = tagA;
        this.isPeople = isPeople;
        this.isTop = isTop;
        this.isVideo = isVideo;
        this.animBg = animBg;
        // url feeds three aliases and background feeds two, so readers of any of these names see
        // the same value.
        id = name;
        title = name;
        thumbUrl = thumb;
        previewUrl = url;
        imagePath = url;
        templatePath = url;
        uri = background;
        backgroundUrl = background;
        gifUrl = animBg;
        isGif = isVideo;
        containsPeople = isPeople;
        pinned = isTop;
        // Both null and "" give false. For example, tagA "x" gives promoted true and promotionKey
        // "x".
        promoted = !TextUtils.isEmpty(tagA);
        promotionKey = tagA;
    }

    public PrivaRioItem(Parcel in) {
        // Java evaluates the arguments left to right, so the reads follow writeToParcel's order:
        // six strings, three ints, then animBg. Any non-zero int reads back as true.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The order must match PrivaRioItem(Parcel). */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(thumb);
        out.writeString(url);
        out.writeString(background);
        out.writeString(version);
        out.writeString(tagA);
        // Booleans travel as 1 or 0 ints, matching the != 0 test on read.
        out.writeInt(isPeople ? 1 : 0);
        out.writeInt(isTop ? 1 : 0);
        out.writeInt(isVideo ? 1 : 0);
        out.writeString(animBg);
    }
}
