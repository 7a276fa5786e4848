/*
 * Coroutine body, written as a SuspendLambda, that passes a stored PurchaseResult and
 * BillingResult to a two-argument action when it runs. create copies the captured values into a
 * new instance bound to the given continuation, and invoke builds that instance and runs it at
 * once. The body has no suspension points, so the action runs exactly once per invocation.
 */
package app.billing;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.android.billingclient.api.BillingResult;

public final class PurchaseResultJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 action;
    public final PurchaseResult result;
    public final BillingResult product;

    public PurchaseResultJob(Function2 action, PurchaseResult purchaseResult, BillingResult product, Continuation continuation) {
        // The arity 2 matches the Function2 interface.
        super(2, continuation);
        this.action = action;
        this.result = purchaseResult;
        this.product = product;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PurchaseResultJob(this.action, this.result, this.product, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PurchaseResultJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A resumed failure is rethrown here, before the action is called.
        kotlin.ResultKt.throwOnFailure(obj);
        this.action.invoke(this.result, this.product);
        return Unit.INSTANCE;
    }
}
