package app.billing;

import J3.o_2;

import V3.p_2;

/**
 * Coroutine body that hands a purchase result and product to a callback; arity 2 matches
 * invoke(scope, continuation).
 */
public final class PurchaseResultJob extends P3.i_2 implements p_2 {
    public final p_2 action;
    public final PurchaseResult result;
    public final u.g_2 product;

    public PurchaseResultJob(p_2 action, PurchaseResult purchaseResult, u.g_2 product, N3.d continuation) {
        super(2, continuation);
        this.action = action;
        this.result = purchaseResult;
        this.product = product;
    }

    @Override
    public final N3.d create(Object obj, N3.d continuation) {
        return new PurchaseResultJob(this.action, this.result, this.product, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the continuation and runs it at once.
        return ((PurchaseResultJob) create(scope, (N3.d) continuation)).invokeSuspend(o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Checks the resumed value before the callback runs, so a failed resume never reaches the
        // action.
        v.a_2.A(obj);
        this.action.invoke(this.result, this.product);
        return o_2.a;
    }
}
