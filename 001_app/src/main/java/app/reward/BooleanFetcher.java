package app.reward;

import app.avatar2.AvatarDefaults;
import app.privario.EditorViewHolder;
import app.util4.DataUtils;
import coroutines.Continuation2;
import functions.TwoArgFunction;
import lambdas.SuspendLambda;
import scopes.CoroutineScope;
import stdlib.Unit;

/**
 * Coroutine body that fetches the avatar defaults chosen by $checkOnly.
 */
public final class BooleanFetcher extends SuspendLambda implements TwoArgFunction {
    public final boolean $checkOnly;

    public BooleanFetcher(boolean z, Continuation2 continuation) {
        super(2, continuation);
        this.$checkOnly = z;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DataUtils.throwFailure(obj);
        // Only the first element of the pair is fetched; its result becomes the coroutine result.
        return ((AvatarDefaults) EditorViewHolder.getInstance().getImageByGender(this.$checkOnly).first).fetch();
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // $checkOnly is carried over so each fresh copy fetches the same image.
        return new BooleanFetcher(this.$checkOnly, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BooleanFetcher) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
