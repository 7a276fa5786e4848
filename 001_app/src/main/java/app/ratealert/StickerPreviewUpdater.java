/*
 * A coroutine body that publishes a sticker preview into RateAlertState. create makes a new
 * instance holding the same view model, bitmap and sticker item with the given continuation.
 * invoke runs that copy's invokeSuspend directly and returns Unit. invokeSuspend hands the result
 * to DataUtils.throwFailure first and then sets the sticker LiveData pair with setValue, which
 * needs the main thread.
 */
package app.ratealert;

import android.graphics.Bitmap;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.util4.DataUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo;

public final class StickerPreviewUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RateAlertState viewModel;
    public final Bitmap bitmap;
    public final StickerItemInfo stickerItem;

    public StickerPreviewUpdater(RateAlertState viewModel, Bitmap bitmap, StickerItemInfo stickerItem, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.bitmap = bitmap;
        this.stickerItem = stickerItem;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        Bitmap bitmap = this.bitmap;
        StickerItemInfo item = this.stickerItem;
        return new StickerPreviewUpdater(viewModel, bitmap, item, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StickerPreviewUpdater updater = (StickerPreviewUpdater) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DataUtils.throwFailure(result);
        RateAlertState viewModel = this.viewModel;
        // The bitmap is set before the item, so an observer of stickerInfo already finds the new
        // bitmap in stickerBitmap.
        viewModel.stickerBitmap.setValue(bitmap);
        viewModel.stickerInfo.setValue(stickerItem);
        return Unit.INSTANCE;
    }
}
