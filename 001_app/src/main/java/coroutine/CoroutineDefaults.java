/*
 * Holds one shared StickerPageController built at class load, plus a mutable static slot that
 * starts null.
 */
package coroutine;

import app.sticker.ui.StickerPageController;

public abstract class CoroutineDefaults {
    public static final StickerPageController sharedInstance = new StickerPageController(14, null, null, null);
    public static StickerPageController currentContext;
}
