/*
 * Holds one edge-spacing item decoration built with fixed arguments.
 */
package tabs;

import app.ui.recyclerfx.EdgeSpacingDecoration;

public final class ViewSpec {

    public final EdgeSpacingDecoration spec = new EdgeSpacingDecoration(15, 0, 7);

}
