package app.core;

import kotlin.Lazy;

public abstract class AbstractPolicyLazy extends AbstractPolicy {

    /**
     * One instance shared by all subclasses, created when this class is initialised.
     */
    public static final Lazy lazyOptions = AppUtils.createSynchronizedLazy(ExecutorFactory.optionsFactory);
    /** lazyOptions typed, under the name TestSolutionProvider uses. */
    public static final Lazy<solution.TsOptions> converter = lazyOptions;
}
