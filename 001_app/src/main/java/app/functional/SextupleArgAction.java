package app.functional;

import kotlin.Function;

// Functional interface taking six arguments
public interface SextupleArgAction extends Function {
    /**
     * All six arguments and the result are untyped, so callers cast them themselves.
     */
    Object invoke(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5);
}
