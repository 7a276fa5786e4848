package app.functional;

import app.common.BaseFunctional;

// Functional interface taking three arguments
public interface ViewIdBinder extends BaseFunctional {
    /**
     * All three arguments and the result are untyped, so callers cast them themselves.
     */
    Object invoke(Object arg1, Object arg2, Object arg3);
}
