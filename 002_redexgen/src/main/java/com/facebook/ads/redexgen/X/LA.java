/*
 * Builds, packs and launches intents for the ad activity. A04 makes an AdActivityIntent aimed at
 * AudienceNetworkActivity, stores the ad context's id under key A02, and adds the context to the
 * weak set A05, so that A03 can later match an incoming intent back to that context by id. A09
 * launches a copy made by A00, which packs the extras into a marshalled parcel byte array under
 * key A04, and A01 unpacks them with a given class loader. A08 and A02 make the same round trip
 * for a bundle stored under key A03. A0B and A0C open other intents, filtering them by URI prefix
 * sets from JQ.
 */
package com.facebook.ads.redexgen.X;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.util.activity.AdActivityIntent;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class LA {
    /**
     * The set is backed by a WeakHashMap, so contexts added by A04 drop out once nothing else
     * holds them, and A03 then returns null for their intents.
     */
    public static final Set<XI> A05;
    public static final String A02;
    /**
     * Starts out empty, so A0B starts activities directly unless a starter is set.
     */
    public static final AtomicReference<LE> A06;
    public static final Package A01 = LA.class.getPackage();
    public static final String A03;
    public static byte[] A00;
    public static final String A04;

    // Copies the intent and stores its extras as a marshalled parcel.
    public static Intent A00(Intent intent) {
        // cloneFilter copies only the filter-matching parts and leaves out extras and flags, so
        // the flags are copied back here and the extras travel only as the byte array.
        Intent cloneFilter = intent.cloneFilter();
        cloneFilter.setFlags(intent.getFlags());
        Parcel obtain = Parcel.obtain();
        obtain.writeBundle(intent.getExtras());
        cloneFilter.putExtra(A04, obtain.marshall());
        obtain.recycle();
        return cloneFilter;
    }

    /**
     * Reverses A00. The byte array under A04 is read back with classLoader so that custom
     * Parcelables can be resolved, and it becomes the new extras. If the array is missing, the
     * result has an empty extras bundle.
     */
    public static Intent A01(Intent intent, ClassLoader classLoader) {
        Intent cloneFilter = intent.cloneFilter();
        cloneFilter.setFlags(intent.getFlags());
        Bundle bundle = new Bundle();
        Parcel obtain = Parcel.obtain();
        byte[] byteArrayExtra = intent.getByteArrayExtra(A04);
        if (byteArrayExtra != null) {
            obtain.unmarshall(byteArrayExtra, 0, byteArrayExtra.length);
            // unmarshall leaves the read position at the end, so it is reset to 0, or readBundle
            // would find no data.
            obtain.setDataPosition(0);
            bundle = obtain.readBundle(classLoader);
            obtain.recycle();
        }
        cloneFilter.putExtras(bundle);
        return cloneFilter;
    }

    /**
     * Reads only bundles written by A08, and throws IllegalStateException when there is no byte
     * array under A03.
     */
    public static Bundle A02(Bundle bundle, ClassLoader classLoader) {
        Parcel obtain = Parcel.obtain();
        byte[] byteArray = bundle.getByteArray(A03);
        if (byteArray == null) {
            throw new IllegalStateException(A06(0, 28, 41));
        }
        obtain.unmarshall(byteArray, 0, byteArray.length);
        obtain.setDataPosition(0);
        Bundle readBundle = obtain.readBundle(classLoader);
        obtain.recycle();
        return readBundle;
    }

    @Nullable
    public static XI A03(Intent intent) {
        // An intent without the id extra matches no context.
        String stringExtra = intent.getStringExtra(A02);
        if (stringExtra == null) {
            return null;
        }
        Iterator<XI> it = A05.iterator();
        while (it.hasNext()) {
            XI adContext = it.next();
            // Does a linear search by id, and the first match in set order wins.
            if (stringExtra.equals(adContext.A0A().getId())) {
                return adContext;
            }
        }
        return null;
    }

    public static AdActivityIntent A04(XI adContext) {
        AdActivityIntent adActivityIntent = new AdActivityIntent(adContext.getApplicationContext(), A05());
        // The id is stored before the context is registered, so A03 can match the intent once it
        // is delivered.
        adActivityIntent.putExtra(A02, adContext.A0A().getId());
        A05.add(adContext);
        return adActivityIntent;
    }

    public static Class A05() {
        return AudienceNetworkActivity.class;
    }

    /**
     * Stores bundle2, marshalled, inside bundle under key A03, which is what A02 later reads.
     */
    public static void A08(Bundle bundle, Bundle bundle2) {
        Parcel obtain = Parcel.obtain();
        obtain.writeBundle(bundle2);
        bundle.putByteArray(A03, obtain.marshall());
        obtain.recycle();
    }

    public static void A09(XI adContext, AdActivityIntent adActivityIntent) {
        // Starts the packed copy from the application context, and the intent passed in is left
        // unchanged.
        adContext.getApplicationContext().startActivity(A00(adActivityIntent));
    }

    // Whether the intent's data URI starts with any of the given prefixes.
    public static boolean A0A(Intent intent, Set<String> set) {
        // An intent with no data URI matches no prefix, whatever the set holds.
        Uri data = intent.getData();
        if (data == null) {
            return false;
        }
        String uri = data.toString();
        Iterator<String> it = set.iterator();
        while (it.hasNext()) {
            if (uri.startsWith(it.next())) {
                return true;
            }
        }
        return false;
    }

    public static boolean A0B(XI adContext, Intent intent) {
        return A0C(adContext, intent, A06.get());
    }

    @VisibleForTesting
    public static boolean A0C(XI adContext, Intent intent, @Nullable LE activityStarter) {
        // URIs that match the first JQ set are not opened, and the method reports false.
        if (A0A(intent, JQ.A0S(adContext))) {
            return false;
        }
        Context context = adContext;
        Activity activity = adContext.A09();
        // An attached activity is preferred as the starting context, and only the fallback to the
        // context itself adds FLAG_ACTIVITY_NEW_TASK (268435456).
        if (activity != null) {
            context = activity;
        } else {
            // Starting from a non-activity context needs a new task.
            intent.addFlags(268435456);
        }
        // The starter is used only when one exists and the URI matches none of the second JQ set,
        // and its own boolean is returned. Otherwise the intent is started directly and true is
        // returned.
        if (activityStarter != null && !A0A(intent, JQ.A0T(adContext))) {
            return activityStarter.startActivity(context, intent);
        }
        context.startActivity(intent);
        return true;
    }

    // Decodes a slice of A00 with the given key.
    public static String A06(int offset, int length, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(A00, offset, offset + length);
        for (int index = 0; index < copyOfRange.length; index++) {
            // Each byte has the key and then 21 subtracted, with each step cast to byte, so values
            // wrap.
            copyOfRange[index] = (byte) (((byte) (copyOfRange[index] - key)) - 21);
        }
        return new String(copyOfRange);
    }

    static {
        // A07 must run first, because every A06 call below reads A00.
        A07();
        // Each key is the string form of this class's Package followed by a suffix from A06, which
        // keeps the three extra keys distinct from one another.
        A03 = A01 + A06(47, 22, 28);
        A02 = A01 + A06(28, 19, 10);
        A04 = A01 + A06(69, 21, 64);
        A05 = Collections.newSetFromMap(new WeakHashMap<>());
        A06 = new AtomicReference<>();
    }

    public static void A07() {
        A00 = new byte[]{-111, -97, -76, -93, -94, 94, -79, -78, -97, -78, -93, 94, -96, -77, -84, -94, -86, -93, 94, -89, -79, 94, -93, -85, -82, -78, -73, 95, 77, 96, 99, 109, 118, 126, 96, 99, 126, 110, 97, 105, 126, 104, 99, 126, 106, 100, 120, 95, 114, 117, 127, -120, -112, -124, 114, -121, 118, 117, -112, -124, -123, 114, -123, 118, -112, 117, 114, -123, 114, -125, -106, -103, -93, -84, -76, -92, -89, -98, -100, -98, -93, -106, -95, -76, -102, -83, -87, -89, -106, -88};
    }
}
