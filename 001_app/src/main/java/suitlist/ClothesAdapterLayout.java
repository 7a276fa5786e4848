package suitlist;

import app.ui.recyclerfx.EdgeSpacingDecoration;

/**
 * Spacing of the suit list in the avatar editor: one decoration per instance, like the other
 * editor lists' layout holders.
 */
public final class ClothesAdapterLayout {
    public final EdgeSpacingDecoration decoration = new EdgeSpacingDecoration(13, 7, 7);
}
