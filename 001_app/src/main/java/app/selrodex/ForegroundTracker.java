/*
 * Registered as activity lifecycle callbacks, it keeps a weak reference to the activity most
 * recently created, started or resumed, and clears it when that activity is destroyed. The first
 * resume calls onForeground on the registered ForegroundListeners, starting with the
 * AppStartupTracker added in the constructor. Later resumes only choose the AppSound track. When
 * the stopped activity is still the latest one recorded, a SwitchTask is posted to the main thread
 * 200 ms later.
 */
package app.selrodex;

import app.ui2.ComponentActivity2;
import app.dispatch5.SwitchTask;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public static volatile ForegroundTracker instance;
    /**
     * Weak, so remembering the last activity does not keep a finished activity from being
     * garbage-collected.
     */
    public WeakReference currentActivity;
    /**
     * Set on the first resume; while it stays true, resumes skip the listeners and only choose the
     * music.
     */
    public boolean hasResumed;
    public boolean isForeground;
    public final AtomicInteger counter = new AtomicInteger(1);
    public boolean pendingStop = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ArrayList listeners;

    public ForegroundTracker() {
        final AppStartupTracker startupListener = new AppStartupTracker(this);
        final ArrayList l = new ArrayList<>();
        this.listeners = l;
        l.add(startupListener);
    }

    public static ForegroundTracker getInstance() {
        // The field is volatile, so a thread that sees it non-null sees a fully built tracker. The
        // second check inside the lock stops two threads that both saw null from creating two
        // trackers.
        if (instance == null) {
            synchronized (ForegroundTracker.class) {
                if (instance == null) instance = new ForegroundTracker();
            }
        }
        return instance;
    }

    // reports "start" or "pause" depending on the resumed activity
    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = new WeakReference<>(activity);
        if (!this.hasResumed) {
            counter.get();
            this.hasResumed = true;
            System.currentTimeMillis();
            Iterator itrListeners = this.listeners.iterator();
            while (itrListeners.hasNext()) ((ForegroundListener) itrListeners.next()).onForeground(activity);
            if (activity instanceof ComponentActivity2) {
                app.mainpage.AppSound.music("start");
            }
        } else if (activity instanceof ComponentActivity2) {
            app.mainpage.AppSound.music("start");
        } else {
            app.mainpage.AppSound.music("pause");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (this.currentActivity != null) {
            final Activity actOnStart = (Activity) this.currentActivity.get();
            // When A opens B, the order is B.onCreate, B.onStart, B.onResume and then A.onStop, so
            // the reference already holds B and nothing is posted. When the app goes to the
            // background, A is still the latest, so the task runs.
            if (activity.equals(actOnStart)) {
                this.mainHandler.postDelayed(new SwitchTask(3, this, actOnStart, activity), 200L);
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        WeakReference weakReference = this.currentActivity;
        // get() returns null once the activity is collected; equals(null) is false, so the field
        // is then left as it is.
        if (weakReference != null && activity.equals((Activity) weakReference.get())) {
            this.currentActivity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
