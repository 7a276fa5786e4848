package io.reactivex.internal.operators.observable;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.subjects.UnicastSubject;

/**
 * Not a library class: reaches package-private members of RxJava 2 operators (ObservableDelay's
 * DelayObserver, ObservableWindowTimed's WindowSkipObserver) for the app's merged runnable
 * app.task.AnalyticsEvent (kinds 19, 20 and 22).
 */
public final class RxObservableAccess {
    private RxObservableAccess() {
    }

    /** The observer a delay operator hands its events to. */
    @SuppressWarnings("unchecked")
    public static Observer<Object> downstream(Object delayObserver) {
        return (Observer<Object>) ((ObservableDelay.DelayObserver<?>) delayObserver).downstream;
    }

    /** The worker a delay operator schedules its events on. */
    public static Scheduler.Worker worker(Object delayObserver) {
        return ((ObservableDelay.DelayObserver<?>) delayObserver).w;
    }

    /** A window-close work item of a skipping time window. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object subjectWork(UnicastSubject subject, boolean open) {
        return new ObservableWindowTimed.WindowSkipObserver.SubjectWork(subject, open);
    }

    /** Drains a skipping time window's queue. */
    public static void drainLoop(Object windowSkipObserver) {
        ((ObservableWindowTimed.WindowSkipObserver<?>) windowSkipObserver).drainLoop();
    }
}
