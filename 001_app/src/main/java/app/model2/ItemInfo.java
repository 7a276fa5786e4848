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

    // The same five slots as the colour set of an avatar part (colours A to E), as the renderer reads them.
    public String getColorA() { return title; }
    public String getColorB() { return author; }
    public String getColorC() { return coverUrl; }
    public String getColorD() { return summary; }
    public String getColorE() { return link; }
}
