/*
 * Coroutine body that closes a popup if it is still open and then fires a click listener with the
 * popup's content view; create copies both captured fields into a fresh instance each time invoke
 * runs.
 */
package app.photoedit;

import android.view.View;
import android.widget.PopupWindow;

import app.util4.DataUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DismissPopupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View.OnClickListener $onClickListener;
    public final PopupWindow $popupWindow;

    /**
     * The listener is typed ClickActionListener but stored as View.OnClickListener, so
     * ClickActionListener must be assignable to it; create relies on this to cast back without
     * failing.
     */
    public DismissPopupJob(PopupWindow popupWindow, ClickActionListener onClickListener, Continuation continuation) {
        super(2, continuation);
        $popupWindow = popupWindow;
        $onClickListener = onClickListener;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        ClickActionListener clickActionListener = (ClickActionListener) $onClickListener;
        return new DismissPopupJob($popupWindow, clickActionListener, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        DismissPopupJob job = (DismissPopupJob) create((CoroutineScope) o, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DataUtils.throwFailure(obj);
        PopupWindow popupWindow = $popupWindow;
        // Dismissal happens only when the popup is showing, but the listener below runs in both
        // cases.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        Unit unit = Unit.INSTANCE;
        View.OnClickListener onClickListener = $onClickListener;
        // Gets the content view even after dismissal; PopupWindow returns null here if no content
        // was ever set.
        onClickListener.onClick(popupWindow.getContentView());
        return unit;
    }
}
