package app.model2;

/**
 * Text fields describing one item.
 */
public final class ItemInfo {

    public String title;
    public String author;
    public String coverUrl;
    public String summary;
    public String link;
}
