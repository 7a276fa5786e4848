/*
 * Suspend lambda that returns the default avatar data for the gender of a captured clothes
 * selection state. It reads the EditorViewHolder singleton, asks for the image matching isBoy(),
 * and returns getDefaults() of that image's avatarDefaults. invoke passes that value straight
 * back.
 */
package app.avatar4;

import app.avatar2.AvatarDefaults;
import app.clothes2.ClothesSelectionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.privario.EditorViewHolder;
import app.util4.DataUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
public final class DownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClothesSelectionState clothesState;

    public DownloadCoroutine(ClothesSelectionState clothesState, Continuation continuation) {
        super(2, continuation);
        this.clothesState = clothesState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DownloadCoroutine(clothesState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DownloadCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DataUtils.throwFailure(result);
        // A null at any step of this chain, or an avatarDefaults of another type, throws out of
        // the body instead of returning.
        return ((AvatarDefaults) EditorViewHolder.getInstance().getImageByGender(clothesState.isBoy()).avatarDefaults).getDefaults();
    }
}
