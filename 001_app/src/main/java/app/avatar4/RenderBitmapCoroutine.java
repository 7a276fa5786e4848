/*
 * Suspend lambda that renders an avatar bitmap from captured layers, clothes options, size and
 * scale, and returns it as the coroutine result. Its body performs the same steps as
 * BitmapRenderCallback.onFrameRendered but returns the bitmap instead of handing it to a consumer.
 * invoke passes that bitmap back to the caller.
 */
package app.avatar4;

import android.graphics.PaintFlagsDrawFilter;

import app.avatar.render.AvatarRenderer;
import app.avatar3.ImageOptions;
import app.coin.ui.CoinPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.util4.DataUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.clothes.ClothesListResult;

import java.util.List;

public final class RenderBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List layers;
    public final ClothesListResult options;
    public final int width;
    public final int height;
    public final float scale;

    public RenderBitmapCoroutine(List layers, ClothesListResult options, int width, int height, float scale, Continuation continuation) {
        super(2, continuation);
        this.layers = layers;
        this.options = options;
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // All five captured values are copied, so the new instance renders the same avatar under
        // the given completion.
        return new RenderBitmapCoroutine(layers, options, width, height, scale, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RenderBitmapCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DataUtils.throwFailure(result);
        CoinPresenter renderer = new CoinPresenter(20);
        // Each run builds its own presenter and image options before rendering.
        renderer.layerGroups = layers;
        renderer.binding = options;
        ImageOptions imageOptions = new ImageOptions();
        imageOptions.configure(scale, width, height);
        PaintFlagsDrawFilter filter = AvatarRenderer.drawFilter;
        // The scale is read back from imageOptions after configure rather than taken from the
        // field directly.
        return AvatarRenderer.renderAvatar(renderer, imageOptions, imageOptions.scale);
    }
}
