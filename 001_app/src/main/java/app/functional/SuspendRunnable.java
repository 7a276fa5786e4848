package app.functional;

import app.common.BaseFunctional;

/**
 * Declares no methods, so the type alone marks it among BaseFunctional types.
 */
public interface SuspendRunnable extends BaseFunctional {
}
