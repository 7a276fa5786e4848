/*
 * Renders a list of layers into a square bitmap as a coroutine body. The captured list and
 * ClothesListResult are put on a CoinPresenter, which AvatarRenderer.renderAvatar draws at a 600
 * by 600 target with cropping to content. AvatarHelper.padToSquare then finishes the bitmap.
 */
package app.avatar6;

import android.graphics.Bitmap;
import android.graphics.PaintFlagsDrawFilter;

import app.avatar.render.AvatarRenderer;

import app.avatar3.ImageOptions;

import app.coin.ui.CoinPresenter;

import app.clothes.ClothesListResult;

import java.util.List;

public final class BitmapRenderJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List items;
    public final ClothesListResult decoder;

    public BitmapRenderJob(List items, ClothesListResult decoder, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.items = items;
        this.decoder = decoder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each new coroutine gets its own instance holding the same two captured values; the value
        // argument is not used.
        return new BitmapRenderJob(items, decoder, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BitmapRenderJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure; nothing below suspends, so the
        // whole render runs in one step.
        kotlin.ResultKt.throwOnFailure(result);
        // The presenter carries the item list and decoder into renderAvatar as parts and binding.
        CoinPresenter uiHost = new CoinPresenter(20);
        uiHost.layerGroups = items;
        uiHost.binding = decoder;

        ImageOptions options = new ImageOptions();
        // renderAvatar receives these options together with options.scale as it stands after this
        // call.
        options.setSize(AvatarHelper.scaleRatio, 600, 600);
        options.cropToContent = true;
        PaintFlagsDrawFilter drawFilter = AvatarRenderer.drawFilter;
        Bitmap bitmap = AvatarRenderer.renderAvatar(uiHost, options, options.scale);
        AvatarHelper helper = AvatarHelper.INSTANCE;
        return AvatarHelper.padToSquare(bitmap);
    }
}
