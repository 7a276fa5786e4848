package app.functional;

import kotlin.Function;

/**
 * Declares no methods, so the type alone marks it among Kotlin's function types.
 */
public interface SuspendAction extends Function {
}
