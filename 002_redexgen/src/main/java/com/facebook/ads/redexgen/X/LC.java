/*
 * Tracks the lifecycle state of each activity in order to find the current one. A03 stores the ad
 * context, copies the states already gathered by ANActivityLifecycleCallbacksListener into A04,
 * unregisters that listener and registers an LC instance. From then on, the callbacks record a
 * state number per activity in A04 and pass creation on to the listeners added through A04(LB).
 * A00 picks a resumed activity from the map, compares it with L9's reflective lookup when needed,
 * and logs through A01 when the two differ.
 */
package com.facebook.ads.redexgen.X;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.facebook.ads.internal.util.common.ANActivityLifecycleCallbacksListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class LC implements Application.ActivityLifecycleCallbacks {
    /**
     * The application context, set by A03.
     */
    public static Context A00;
    public static byte[] A02;
    /**
     * Listeners called on each activity creation. The list is synchronized, but iterating it still
     * needs the explicit lock taken in onActivityCreated.
     */
    public static final List<LB> A03;
    /**
     * The ad context used for logging. Until A03 runs it is null, and A00 then skips its log.
     */
    public static XJ A01;
    // Activity states: 1 created, 2 started, 3 resumed, 4 paused, 5 stopped, 6 destroyed.
    public static final Map<Activity, Integer> A04 = Collections.synchronizedMap(new WeakHashMap<>());

    @Nullable
    public static Activity A00() {
        // This takes the same LC.class lock as the static synchronized A03, so a lookup never
        // overlaps registration.
        synchronized (LC.class) {
            Activity activity = null;
            // Iterating a synchronizedMap needs a manual lock on it. WeakHashMap order is
            // unspecified, so when several activities are in state 3, any one of them may be
            // picked.
            synchronized (A04) {
                for (Map.Entry<Activity, Integer> entry : A04.entrySet()) {
                    if (entry.getValue().intValue() == 3) {
                        activity = entry.getKey();
                        break;
                    }
                }
            }
            Activity fallbackActivity = null;
            // L9 is consulted when no activity is resumed, or on every call below SDK 28; for
            // example, on SDK 27 it runs even when a resumed activity was found.
            boolean useFallback = activity == null || Build.VERSION.SDK_INT < 28;
            if (useFallback) {
                fallbackActivity = L9.A00();
            }
            // A mismatch is logged only when the fallback ran and gave a different object; if both
            // are null, nothing is logged.
            if (A01 != null && useFallback && activity != fallbackActivity) {
                _8b errorDetails = new _8b(A01(64, 23, 46), A01(51, 5, 119) + activity + A01(212, 7, 20) + fallbackActivity);
                errorDetails.A03(1);
                A01.A04().A83(A01(56, 8, 31), _8a.A01, errorDetails);
            }
            // The map's resumed activity wins over L9's result whenever both exist.
            if (activity == null) {
                activity = fallbackActivity;
            }
            return activity;
        }
    }

    public static synchronized void A03(XJ adContext) {
        A01 = adContext;
        A00 = adContext.getApplicationContext();
        // Lifecycle callbacks need an Application. Otherwise only a log is written, nothing is
        // tracked, and A00 relies on L9 alone.
        if (A00 instanceof Application) {
            ANActivityLifecycleCallbacksListener listener = ANActivityLifecycleCallbacksListener.getANActivityLifecycleCallbacksListener();
            if (listener != null) {
                Map activityStateMap = listener.getActivityStateMap();
                // The source map is locked while it is copied. If a
                // ConcurrentModificationException still occurs, it is logged, and A04 may keep a
                // partial copy.
                synchronized (activityStateMap) {
                    try {
                        A04.putAll(activityStateMap);
                    } catch (ConcurrentModificationException e) {
                        adContext.A04().A83(A01(56, 8, 31), _8a.A00, new _8b(A01(87, 80, 46)));
                    }
                }
                // This runs even when the copy failed.
                ANActivityLifecycleCallbacksListener.unregisterActivityCallbacks(adContext);
            }
            ((Application) A00).registerActivityLifecycleCallbacks(new LC());
        } else {
            adContext.A04().A83(A01(179, 3, 74), _8a.A0R, new _8b(A01(182, 30, 61)));
        }
    }

    public static void A04(LB lifecycleListener) {
        // Duplicates are allowed, so a listener added twice is called twice for each creation.
        A03.add(lifecycleListener);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // A recreated activity object is a new key, so it starts again at 1.
        A04.put(activity, Integer.valueOf(1));
        synchronized (A03) {
            Iterator it = A03.iterator();
            while (it.hasNext()) {
                ((LB) it.next()).onActivityCreated(activity, bundle);
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        A04.put(activity, Integer.valueOf(2));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        A04.put(activity, Integer.valueOf(3));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // A pause is expected only right after a resume. A missing entry or any other state is
        // logged with the previous state, and then 4 is stored anyway.
        Integer num = A04.get(activity);
        if (num == null || num.intValue() != 3) {
            _8b errorDetails = new _8b(A01(0, 31, 40), A01(31, 20, 42) + num + A01(167, 12, 111) + activity);
            errorDetails.A03(0);
            A01.A04().A83(A01(56, 8, 31), _8a.A01, errorDetails);
        }
        A04.put(activity, Integer.valueOf(4));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        A04.put(activity, Integer.valueOf(5));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Destroyed activities stay in the map as 6 until their weak keys are cleared, and A00
        // never picks them because it looks only for 3.
        A04.put(activity, Integer.valueOf(6));
    }

    // Decodes a slice of A02 with the given key.
    public static String A01(int offset, int length, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(A02, offset, offset + length);
        for (int index = 0; index < copyOfRange.length; index++) {
            // Each byte is XORed with the key and 44. For example, key 46 gives 46^44 = 2, so only
            // bit 1 of each byte flips, and applying the same step twice restores the byte.
            copyOfRange[index] = (byte) (copyOfRange[index] ^ key ^ 44);
        }
        return new String(copyOfRange);
    }

    static {
        A02();
        // A02 runs first in this block, so the byte table exists before any string is built.
        A03 = Collections.synchronizedList(new ArrayList<>());
    }

    public static void A02() {
        A02 = new byte[]{84, 101, 113, 119, 97, 96, 36, 101, 103, 112, 109, 114, 109, 112, 125, 36, 109, 119, 36, 106, 107, 112, 36, 118, 97, 119, 113, 105, 97, 96, 42, 73, 106, 98, 38, 103, 101, 114, 111, 112, 111, 114, 127, 38, 117, 114, 103, 114, 99, 60, 38, 9, 62, 40, 97, 123, 82, 80, 71, 108, 70, 71, 90, 95, 67, 97, 118, 107, 116, 107, 118, 123, 34, 102, 107, 113, 97, 112, 103, 114, 99, 108, 97, 107, 103, 113, 44, 65, 109, 108, 97, 119, 112, 112, 103, 108, 118, 34, 111, 109, 102, 107, 100, 107, 97, 99, 118, 107, 109, 108, 34, 103, 122, 97, 103, 114, 118, 107, 109, 108, 34, 118, 106, 112, 109, 117, 108, 102, 119, 112, 107, 108, 101, 34, 112, 103, 101, 107, 113, 118, 103, 112, 67, 97, 118, 107, 116, 107, 118, 123, 65, 99, 110, 110, 96, 99, 97, 105, 113, 78, 107, 113, 118, 103, 108, 103, 112, 111, 99, 2, 32, 55, 42, 53, 42, 55, 58, 121, 99, 7, 22, 15, 80, 97, 97, 82, 126, 127, 101, 116, 105, 101, 49, 120, 98, 49, 127, 126, 101, 49, 80, 97, 97, 125, 120, 114, 112, 101, 120, 126, 127, 63, 20, 24, 74, 93, 94, 2, 24};
    }
}
