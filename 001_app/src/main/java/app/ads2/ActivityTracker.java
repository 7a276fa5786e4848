/*
 * Keeps static activity references for the whole app. findCurrentActivity returns the head of the
 * shared activities list, or null when the list is empty, and logs whichever it found.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public abstract class ActivityTracker {
    public static final LinkedList<Activity> activities = new LinkedList<>();
    public static WeakReference<Activity> currentActivityRef = new WeakReference<>(null);

    public static Activity findCurrentActivity() {
        Activity activity = null;
        // The double negation reads as "the list is empty", which gives null instead of letting
        // getFirst throw NoSuchElementException.
        if (!(!activities.isEmpty())) {
            activity = null;
        } else {
            activity = activities.getFirst();
        }
        Log.d("ActivityLifeManager", "findCurrentActivity: " + activity);
        return activity;
    }

}
