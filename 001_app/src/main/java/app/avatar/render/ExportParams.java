package app.avatar.render;

/**
 * Names one exported sticker or pose picture of an avatar: the sticker's name, the avatar's uuid
 * and creation time, and the variant. AvatarUtils.buildImagePath turns it into a file path.
 */
public final class ExportParams {

    public String name;
    public String uuid;
    public long createdAt;
    /** A preview picture, kept apart from the full export. */
    public boolean isPreview = true;
    /** An empty variant is left out of the file name. */
    public String variant = "";
    /** An animated sticker is saved as a gif. */
    public boolean animated;
    /** Renders from the sticker's own source instead of the avatar. */
    public boolean useSource;
    /** A folder under the app's folder to write to instead of the avatar's folder; null for none. */
    public String outputPath;

    public ExportParams(String name, String uuid, long createdAt) {
        this.name = name;
        this.uuid = uuid;
        this.createdAt = createdAt;
    }

    public void setDefault(boolean preview) {
        this.isPreview = preview;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }
}
