/*
 * Coroutine body that hands a chosen template to the view model and hides the holder's overlay.
 * invoke creates a fresh instance with the captured view model, template and holder and runs
 * invokeSuspend at once. That posts the template, wrapped in an Event, to emptyLive and then calls
 * hideOverlay.
 */
package photo.ui;

import app.avatar4.Event;
import app.coin.viewmodel.CoinViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.util4.DataUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import photo.model.BackgroundItem;

public final class TemplateSubmitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoinViewModel viewModel;
    public final BackgroundItem template;
    public final OverlayViewHolder callback;

    public TemplateSubmitContinuation(CoinViewModel baseViewModel, BackgroundItem backgroundItem, OverlayViewHolder overlayViewHolder, Continuation continuation) {
        super(2, continuation);
        this.viewModel = baseViewModel;
        this.template = backgroundItem;
        this.callback = overlayViewHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TemplateSubmitContinuation(this.viewModel, this.template, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TemplateSubmitContinuation continuation = (TemplateSubmitContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object dataObject) {
        DataUtils.throwFailure(dataObject);
        // LiveData.setValue must run on the main thread; the value is set before the overlay is
        // hidden.
        this.viewModel.emptyLive.setValue(new Event(this.template));
        this.callback.hideOverlay();
        return Unit.INSTANCE;
    }
}
