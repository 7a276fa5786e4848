package app.functional;

import kotlin.Function;

// Functional interface taking three arguments
public interface ViewIdBinder extends Function {
    /**
     * All three arguments and the result are untyped, so callers cast them themselves.
     */
    Object invoke(Object arg1, Object arg2, Object arg3);
}
