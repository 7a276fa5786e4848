package mobi.elmerio.selvolix.taskcenter.taskgift;

import core.LazyValue;

import functions.NoArgFunction;

import runtime.LambdaBase;

/**
 * The store comes from the same lazy owner as the creation extras, so the view model and its
 * extras use one owner.
 */
public final class ViewModelStoreProvider extends LambdaBase implements NoArgFunction {
    public final LazyValue ownerLazy;

    public ViewModelStoreProvider(LazyValue ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return androidx.appcompat.widget.a_2.c(this.ownerLazy, "owner.viewModelStore");
    }
}
