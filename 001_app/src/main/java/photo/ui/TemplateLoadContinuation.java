/*
 * Coroutine body that starts loading a template's image with Glide. create builds a new instance
 * carrying the captured holder, template, view model and two callbacks, and invoke creates one and
 * runs it at once. invokeSuspend passes the resume value to DataUtils.throwFailure, then requests
 * the template URL with default downsampling. It attaches an ImageLoadListener built from the same
 * values and 3 as the thumbnail, and submits the request.
 */
package photo.ui;

import app.clothes.style.ImageLoadListener;
import app.clothes.ui2.DispatchLambda;
import app.coin.viewmodel.CoinViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import app.selrodex.GlideRequestManager;
import app.sticker.StickerObserver2;
import app.util4.DataUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import photo.model.BackgroundItem;

public final class TemplateLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OverlayViewHolder callback;
    public final BackgroundItem template;
    public final CoinViewModel viewModel;
    public final Function1 imageLoader;
    public final Function1 imageOptions;

    public TemplateLoadContinuation(OverlayViewHolder overlayViewHolder, BackgroundItem backgroundItem, CoinViewModel baseViewModel, DispatchLambda dispatchLambda, StickerObserver2 stickerObserver2, Continuation continuation) {
        super(2, continuation);
        this.callback = overlayViewHolder;
        this.template = backgroundItem;
        this.viewModel = baseViewModel;
        this.imageLoader = dispatchLambda;
        this.imageOptions = stickerObserver2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The casts back to DispatchLambda and StickerObserver2 hold because the constructor
        // accepts only those types for these Function1 fields.
        return new TemplateLoadContinuation(this.callback, this.template, this.viewModel, (DispatchLambda) this.imageLoader, (StickerObserver2) this.imageOptions, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TemplateLoadContinuation continuation = (TemplateLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension point, so it finishes within this call; invoke ignores
        // its return value and always returns Unit.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object dataObject) {
        // Runs on the resume value before any Glide work starts.
        DataUtils.throwFailure(dataObject);
        ((GlideRequestManager) com.bumptech.glide.Glide.with(this.callback.binding.getRoot())).loadString(this.template.getUrl())
                .downsample(DownsampleStrategy.DEFAULT)
                .thumbnail(
                        new ImageLoadListener(this.callback, this.template, this.viewModel, (DispatchLambda)
                                this.imageLoader, (StickerObserver2) this.imageOptions, 3
                        )
                ).submit();
        return Unit.INSTANCE;
    }
}
