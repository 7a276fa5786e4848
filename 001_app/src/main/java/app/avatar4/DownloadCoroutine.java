package app.avatar4;

import app.avatar2.AvatarDefaults;
import app.clothes2.ClothesSelectionState;
import app.common.Unit;
import app.functional.TwoArgFunction;
import app.privario.EditorViewHolder;
import app.util4.DataUtils;

import coroutine.SuspendLambda;
import coroutine.context.Continuation2;
import coroutines.CoroutineScope;

/**
 * Looks up default avatar data for the gender in the selection state and returns it.
 */
public final class DownloadCoroutine extends SuspendLambda implements TwoArgFunction {
    public final ClothesSelectionState clothesState;

    public DownloadCoroutine(ClothesSelectionState clothesState, Continuation2 continuation) {
        super(2, continuation);
        this.clothesState = clothesState;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // The value argument is ignored; the selection state carries over to the new instance.
        return new DownloadCoroutine(clothesState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DownloadCoroutine) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DataUtils.throwFailure(result);
        // The gender picks which image set is used, so different genders can return different
        // defaults.
        return ((AvatarDefaults) EditorViewHolder.getInstance().getImageByGender(clothesState.gender).avatarDefaults).getDefaults();
    }
}
