package app.addtext;

/**
 * One choice of the text editor's font list: the font resource it is drawn in.
 */
public final class StickerEntry {

    public final int fontResId;

    public StickerEntry(int fontResId) {
        this.fontResId = fontResId;
    }
}
