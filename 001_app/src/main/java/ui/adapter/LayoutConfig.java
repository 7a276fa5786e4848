/*
 * Holds a single EdgeSpacingDecoration built from the fixed arguments 13, 7 and 7.
 */
package ui.adapter;

import app.ui.recyclerfx.EdgeSpacingDecoration;

public final class LayoutConfig {
    public final EdgeSpacingDecoration spec = new EdgeSpacingDecoration(13, 7, 7);
}
