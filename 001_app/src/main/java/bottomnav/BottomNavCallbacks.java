/*
 * Declares no members of its own and extends NavMenuCallbacks unchanged.
 */
package bottomnav;

import app.view.layout.NavMenuCallbacks;

public interface BottomNavCallbacks extends NavMenuCallbacks {
}
