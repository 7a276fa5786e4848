package mobi.elmerio.libmoji.data.sticker.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;

import app.avatar.render.AvatarUtils;
import app.clothes2.ClothesSelectionState;
import app.parcel.MultiTypeParcelCreator;
import mobi.elmerio.libmoji.data.RawPriceInfo;

/**
 * One sticker of the sticker config: its pose file, the remote emoji and emotion urls, the
 * clothes types it is not shown with, and its price. The rendered image of a sticker is kept
 * per avatar (uuid and update time), so each avatar gets its own files.
 */
public final class StickerItemInfo implements Parcelable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<StickerItemInfo> CREATOR = (Parcelable.Creator) new MultiTypeParcelCreator(23);

    public String id = "";
    public String file = "";
    public String remoteEmojiUrl = "";
    public String emotionUrl = "";
    public String category = "";
    public String title = "";
    public String version = "";
    public final ArrayList<String> notShowList = new ArrayList<>();
    public boolean videoUnlock;
    public boolean is4DEmoji;
    public RawPriceInfo priceInfo = new RawPriceInfo();
    /** Release time in ms; 0 means always available (not parcelled). */
    public long releaseTime;
    /** Set on stickers listed for the avatar's face (not parcelled). */
    public boolean isFaceSticker;
    /** Set when the sticker is built for an avatar and needs its head info (not parcelled). */
    public boolean needHeadInfo;
    /** Group name the sticker is listed under (not parcelled). */
    public String tag = "";
    /** Background colour of the exported image (not parcelled). */
    public int color;

    public StickerItemInfo() {
    }

    public StickerItemInfo(Parcel in) {
        id = in.readString();
        file = in.readString();
        remoteEmojiUrl = in.readString();
        emotionUrl = in.readString();
        category = in.readString();
        title = in.readString();
        version = in.readString();
        in.readStringList(notShowList);
        videoUnlock = in.readInt() != 0;
        is4DEmoji = in.readInt() != 0;
        priceInfo = RawPriceInfo.CREATOR.createFromParcel(in);
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getRemoteEmojiUrl() {
        return remoteEmojiUrl;
    }

    public void setRemoteEmojiUrl(String remoteEmojiUrl) {
        this.remoteEmojiUrl = remoteEmojiUrl;
    }

    public String getEmotionUrl() {
        return emotionUrl;
    }

    public void setEmotionUrl(String emotionUrl) {
        this.emotionUrl = emotionUrl;
    }

    public void setIs4DEmoji(boolean is4DEmoji) {
        this.is4DEmoji = is4DEmoji;
    }

    /**
     * The file this sticker is kept in for the avatar once its source has fetched it
     * (StickerPaths.getLocalPath, where StickerSourceFactory's remote source writes it).
     */
    public String load(ClothesSelectionState avatar) {
        return app.sticker.path.StickerPaths.getLocalPath(new app.common.IntPair(avatar, this));
    }

    /**
     * The rendered sticker of this avatar: the sticker file of its export params
     * (ActivityUtils.getStickerFilePath), where the sticker list finds it cached.
     */
    public String getImagePath(ClothesSelectionState avatar) {
        return AvatarUtils.buildImagePath(new app.avatar.render.ExportParams(
                AvatarUtils.getFileNameWithoutSuffix(file), avatar.getAvatarName(), avatar.getCreatedAt()));
    }

    /** The rendered sticker with its background colour, as exported. */
    public String getExportPath(ClothesSelectionState avatar) {
        return avatarFilePath(".share", avatar);
    }

    /** The copy of the rendered sticker handed to a share target or saved: the export. */
    public String getShareFilePath(ClothesSelectionState avatar) {
        return getExportPath(avatar);
    }

    private String avatarFilePath(String folder, ClothesSelectionState avatar) {
        String name = new File(file).getName();
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        return AvatarUtils.getSelvolixDir() + File.separator + folder + File.separator + name + "_"
                + avatar.getAvatarName() + "_" + avatar.getCreatedAt() + ".png";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(file);
        dest.writeString(remoteEmojiUrl);
        dest.writeString(emotionUrl);
        dest.writeString(category);
        dest.writeString(title);
        dest.writeString(version);
        dest.writeStringList(notShowList);
        dest.writeInt(videoUnlock ? 1 : 0);
        dest.writeInt(is4DEmoji ? 1 : 0);
        priceInfo.writeToParcel(dest, flags);
    }
}
