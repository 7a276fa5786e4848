/*
 * Holds a single EdgeSpacingDecoration, built from the values 10, 0 and 3.
 */
package app.imageholder;

import app.ui.recyclerfx.EdgeSpacingDecoration;

public final class ImageConfigHolder {

    public final EdgeSpacingDecoration config = new EdgeSpacingDecoration(10, 0, 3);
}
