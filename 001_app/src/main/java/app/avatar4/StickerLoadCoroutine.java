/*
 * Suspend lambda that opens and closes an image data fetcher's stream, then returns the sticker's
 * load result for a clothes selection state. The loader field is typed as ImageSource, but the
 * constructor takes only ImageDataFetcher, and create casts it back when copying the three
 * captured values.
 */
package app.avatar4;

import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo;

import app.clothes2.ClothesSelectionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.glide.ImageSource;
import app.sticker.source.ImageDataFetcher;
import app.util4.DataUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
public final class StickerLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageSource loader;
    public final StickerItemInfo sticker;
    public final ClothesSelectionState target;

    public StickerLoadCoroutine(ImageDataFetcher loader, StickerItemInfo sticker, ClothesSelectionState target, Continuation completion) {
        super(2, completion);
        this.loader = loader;
        this.sticker = sticker;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StickerLoadCoroutine((ImageDataFetcher) loader, sticker, target, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StickerLoadCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DataUtils.throwFailure(result);
        // If openStream throws, close is skipped. Any exception from either call is swallowed and
        // loading goes on.
        try {
            loader.openStream();
            loader.close();
        } catch (Exception ignored) {
            // 忽略关闭异常
        }
        // Exceptions from load are not caught and leave the coroutine.
        return sticker.load(target);
    }
}
