package app.core;

import app.common.LazyValue;

public abstract class AbstractPolicyLazy extends AbstractPolicy {

    /**
     * One instance shared by all subclasses, created when this class is initialised.
     */
    public static final LazyValue lazyOptions = AppUtils.createSynchronizedLazy(ExecutorFactory.optionsFactory);
}
