package mobi.elmerio.libmoji.data.clothes.obj;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.vote.ModelParcelCreator;
import mobi.elmerio.libmoji.data.RawPriceInfo;

/**
 * One clothes unit of the clothes config: its id within its group type ("top", "suit", ...),
 * icon, name, price and flags. groupType plus unitID is the key under which purchases and
 * unlocks are stored.
 */
public class ClothesUIUnitInfo implements Parcelable, app.clothes.ClothesItem {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<ClothesUIUnitInfo> CREATOR = (Parcelable.Creator) new ModelParcelCreator(7);

    public String unitID = "";
    public String groupType = "";
    public String icon = "";
    public String name = "";
    public RawPriceInfo priceInfo = new RawPriceInfo();
    public boolean hidden;
    public boolean isGame;
    public String version = "";
    public boolean isPK;
    public String specialIcon = "";
    public long releaseTime;
    public boolean videoUnlock;
    public final ArrayList<String> attributes = new ArrayList<>();
    public ArrayList<Object> tags = new ArrayList<>();
    public int backgroundRecommend;
    public int decorationRecommend;
    /** A suit's parts and its colour schemes, as the clothes config gives them (null for other units). */
    public ArrayList<Object> clothesList;
    public ArrayList<Object> colorList;
    /** The dress-up game's style scores of this unit (SkinColorCallback attaches them). */
    public app.game.level.ClothesInfo info;

    public ClothesUIUnitInfo() {
    }

    public ClothesUIUnitInfo(Parcel in) {
        unitID = in.readString();
        groupType = in.readString();
        icon = in.readString();
        name = in.readString();
        priceInfo = RawPriceInfo.CREATOR.createFromParcel(in);
        hidden = in.readInt() != 0;
        isGame = in.readInt() != 0;
        version = in.readString();
        isPK = in.readInt() != 0;
        specialIcon = in.readString();
        releaseTime = in.readLong();
        videoUnlock = in.readInt() != 0;
        in.readStringList(attributes);
        backgroundRecommend = in.readInt();
        decorationRecommend = in.readInt();
    }

    /** Id of the decoration that goes with a suit, 0 or less for none. */
    public int getDecorationId() {
        return decorationRecommend;
    }

    /** The style tags, which are text. */
    @SuppressWarnings("unchecked")
    public java.util.List<String> getTagList() {
        return (java.util.List<String>) (java.util.List<?>) tags;
    }

    public boolean isVideoUnlock() {
        return videoUnlock;
    }

    /** The unit's id, which callers also name its clothes id. */
    /** The preview file name, under the name the vote pair uses. */
    public String getFileName() {
        return icon;
    }

    public void setFileName(String fileName) {
        icon = fileName;
    }

    public String getId() {
        return unitID;
    }

    public String getClothesId() {
        return unitID;
    }

    /** The group type ("tops", "suit", ...), which callers also name the group name. */
    public String getGroupName() {
        return groupType;
    }

    /** As a shop item (the outfit recommendation's lists and purchase card): a clothes unit, keyed by group type and id. */
    @Override
    public String getCategory() {
        return "clothes";
    }

    @Override
    public String getType() {
        return groupType;
    }

    @Override
    public String getIdString() {
        return unitID;
    }

    @Override
    public RawPriceInfo getRawPriceInfo() {
        return priceInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unitID);
        dest.writeString(groupType);
        dest.writeString(icon);
        dest.writeString(name);
        priceInfo.writeToParcel(dest, flags);
        dest.writeInt(hidden ? 1 : 0);
        dest.writeInt(isGame ? 1 : 0);
        dest.writeString(version);
        dest.writeInt(isPK ? 1 : 0);
        dest.writeString(specialIcon);
        dest.writeLong(releaseTime);
        dest.writeInt(videoUnlock ? 1 : 0);
        dest.writeStringList(attributes);
        dest.writeInt(backgroundRecommend);
        dest.writeInt(decorationRecommend);
    }
}
