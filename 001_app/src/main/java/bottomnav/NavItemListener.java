/*
 * Declares no members of its own and extends NavItemCallbacks unchanged.
 */
package bottomnav;

import app.view.layout.NavItemCallbacks;

public interface NavItemListener extends NavItemCallbacks {
}
