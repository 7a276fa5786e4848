/*
 * Parses a JSON description of a native ad into fields and exposes them through getters that
 * return null or a default until parsing has finished and the content has passed the check in A09.
 * A0X is the entry point: it stores the controller and listeners, takes the JSON object and an
 * optional source from the map, and runs A08. It then reports either no fill or success to the
 * listener. A08 turns each entry of a nested array into a child Rf through A06, which marks the
 * child as a carousel item with its index and size. Later calls from the caller report
 * interactions to the listeners: A0Y runs an action built by _0g, and A0a is a one-shot call that
 * can also schedule a delayed Re task.
 */
package com.facebook.ads.redexgen.X;

import android.net.Uri;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.internal.protocol.AdPlacementType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Rf implements _0i, _0n {
    /**
     * Filled by A05 in the static initializer; A01 reads slices of it, so it must be set before
     * any key string is built.
     */
    public static byte[] A0a;
    public static final String A0b;
    public int A00;
    public int A01;
    public int A03;
    public int A04;
    public int A06;
    public int A07;
    public long A08;
    public Uri A09;
    public _0h A0A;
    public _12 A0B;
    public XI A0C;
    @Nullable
    public JW A0D;
    public Jr A0E;
    public Js A0F;
    public Js A0G;
    public Js A0H;
    public Jt A0I;
    public Jx A0J;
    public String A0K;
    public String A0L;
    public String A0M;
    public String A0N;
    public String A0O;
    public String A0P;
    /**
     * Built by _0j.A01 from an array embedded as a string in the JSON; it stays null until A08
     * reaches that step.
     */
    public Collection<String> A0Q;
    public List<cR> A0S;
    /**
     * Set at the end of A08; A08 throws if it is already true, so each instance can be parsed only
     * once.
     */
    public boolean A0T;
    /**
     * Result of A09, stored at the end of A08; together with A0T it drives A0f.
     */
    public boolean A0U;
    /**
     * One-shot guard for A0a: it is set once that body has run, and later calls do nothing.
     */
    public boolean A0V;
    /**
     * True only for children built by A06; it changes the asset rule in A09 and adds index and
     * size entries to the maps in A0Y and A0a.
     */
    public boolean A0W;
    /**
     * Guard for A04, so A0D.ABl is called at most once for each instance.
     */
    public boolean A0X;
    public boolean A0Y;
    public boolean A0Z;
    /**
     * Holds the string values A08 reads for a fixed list of keys, plus one optional key; A0T and
     * A09 read it.
     */
    public HashMap<String, String> A0R = new HashMap<>();
    /**
     * Replaced in A0X by the value from the map source when one is present; otherwise it stays
     * 200.
     */
    public int A05 = 200;
    /**
     * -1 marks an instance that A06 has not set up as a carousel child; children get an index from
     * 0 to size - 1.
     */
    public int A02 = -1;

    static {
        // A05 must run before A01 is used, because A01 copies from A0a; putting it first in the
        // static block meets that need.
        A05();
        A0b = Rf.class.getSimpleName();
    }

    public static JW A00(Rf rf) {
        return rf.A0D;
    }

    public static String A02(Rf rf) {
        return rf.A0L;
    }

    /**
     * Copies at most two entries. A key is copied only when present in params, so a missing key is
     * left out rather than stored as null; an empty input gives an empty map.
     */
    private Map<String, String> A03(Map<String, String> params) {
        Map<String, String> paramsCopy = new HashMap<>();
        if (params.containsKey(A01(607, 4, 78))) {
            paramsCopy.put(A01(607, 4, 78), params.get(A01(607, 4, 78)));
        }
        if (params.containsKey(A01(216, 8, 68))) {
            paramsCopy.put(A01(216, 8, 68), params.get(A01(216, 8, 68)));
        }
        return paramsCopy;
    }

    /**
     * The delay is A04 seconds in milliseconds, so the default of 4 gives 4000 ms. new Handler()
     * binds to the calling thread's Looper and throws on a thread without one; the empty catch
     * then swallows that, and the Re task is never posted.
     */
    private void A07(final Map<String, String> params, final Map<String, String> logParams) {
        try {
            Map<String, String> urlParams = A03(params != null ? params : new HashMap<String, String>());
            new Handler().postDelayed(new Re(this, logParams, urlParams), A04 * 1000);
        } catch (Exception e) {}
    }

    /**
     * Runs on the first call of A0K, A0N or A0T. The flag is set even when A0D is null, so a
     * listener added later never receives ABl.
     */
    private void A04() {
        if (!A0X) {
            if (A0D != null) {
                A0D.ABl(A0N);
            }

            A0X = true;
        }
    }

    /**
     * A0W must be set before A08, because A09 runs at the end of A08 and applies the carousel rule
     * only when A0W is set. The child shares the parent's controller, listener and placement id.
     */
    private void A06(XI controller, JSONObject jsonObject, JW listener, String placementId, int carouselIndex, int carouselSize) {
        A0W = true;
        A0C = controller;
        A0D = listener;
        A02 = carouselIndex;
        A01 = carouselSize;

        A08(jsonObject, placementId);
    }

    /**
     * A null jsonObject returns before A0T is set, so A0f stays false and every gated getter keeps
     * returning null or its default.
     */
    private void A08(JSONObject jsonObject, String str) {
        if (this.A0T) {
            throw new IllegalStateException(A01(519, 27, 10));
        }

        if (jsonObject == null) {
            return;
        }

        LJ.A02(this.A0C, A01(694, 23, 11));

        this.A0L = str;
        A0M = jsonObject.optString(A01(448, 10, 34));
        // The integer fields read below have fallbacks applied when a key is absent: A04 = 4, A03
        // = 0, A06 = 0, A07 = 1000 and A08 = -1.
        A00 = jsonObject.optInt(A01(717, 12, 16), 0);

        A09 = TextUtils.isEmpty(LX.A02(jsonObject, A01(565, 12, 50))) ? null : Uri.parse(LX.A02(jsonObject, A01(565, 12, 50)));

        // Each of the twelve keys is stored in A0R whatever LX.A02 returns for it, so each key is
        // always present in the map after parsing.
        for (String extra : new String[]{A01(250, 15, 62), A01(13, 5, 99), A01(477, 8, 41), A01(5, 8, 37), A01(373, 4, 98), A01(392, 14, 5), A01(61, 16, 9), A01(406, 21, 39), A01(494, 14, 98), A01(611, 20, 11), A01(137, 16, 123), A01(233, 17, 95)}) {
            this.A0R.put(extra, LX.A02(jsonObject, extra));
        }

        // Unlike the fixed list above, this key is stored only when its value is non-empty, so A0T
        // returns null for it otherwise.
        String referralUrl = LX.A02(jsonObject, A01(18, 14, 109));
        if (!TextUtils.isEmpty(referralUrl)) {
            this.A0R.put(A01(18, 14, 109), referralUrl);
        }

        A0G = Js.A00(jsonObject.optJSONObject(A01(665, 4, 126)));
        A0H = Js.A00(jsonObject.optJSONObject(A01(0, 5, 10)));
        A0I = Jt.A00(jsonObject.optJSONObject(A01(508, 11, 113)));
        A0N = LX.A02(jsonObject, A01(377, 15, 108));
        A0Y = jsonObject.optBoolean(A01(546, 15, 10));
        A0Z = jsonObject.optBoolean(A01(646, 19, 105));
        A04 = jsonObject.optInt(A01(669, 25, 112), 4);
        A03 = jsonObject.optInt(A01(153, 25, 25), 0);
        A06 = jsonObject.optInt(A01(342, 31, 32), 0);
        A07 = jsonObject.optInt(A01(111, 26, 90), 1000);

        // A0F is assigned only when the object exists, unlike A0G, A0H and A0I, which pass a
        // possibly null object straight to their factory methods.
        JSONObject optJSONObject = jsonObject.optJSONObject(A01(631, 15, 119));
        if (optJSONObject != null) {
            A0F = Js.A00(optJSONObject);
        }

        A0K = LX.A02(jsonObject, A01(458, 19, 67));
        A0A = _0h.A00(jsonObject.optString(A01(427, 21, 116)));

        // An absent key makes optString return "", which new JSONArray rejects, as it does any
        // malformed text; the error is printed and null goes on to _0j.A01.
        JSONArray jSONArray = null;
        try {
            jSONArray = new JSONArray(jsonObject.optString(A01(32, 17, 55)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        A0Q = _0j.A01(jSONArray);
        A0P = LX.A02(jsonObject, A01(178, 9, 36));
        A08 = jsonObject.optLong(A01(87, 24, 113), -1);
        A0O = LX.A02(jsonObject, A01(303, 9, 81));

        // Three states: key absent gives Jx.A02, true gives Jx.A04, and false gives Jx.A03.
        if (!jsonObject.has(A01(577, 22, 104))) {
            A0J = Jx.A02;
        } else {
            A0J = jsonObject.optBoolean(A01(577, 22, 104)) ? Jx.A04 : Jx.A03;
        }

        // Children parse recursively through A06 and A08. If any element is not an object,
        // getJSONObject throws, the list built so far is dropped, and A0S keeps its earlier value.
        try {
            JSONArray jSONArray2 = jsonObject.optJSONArray(A01(599, 8, 102));
            if (jSONArray2 != null && jSONArray2.length() > 0) {
                int length = jSONArray2.length();
                ArrayList<cR> carouselItems = new ArrayList<>(length);
                for (int i = 0; i < length; i++) {
                    Rf carouselAd = new Rf();
                    carouselAd.A06(this.A0C, jSONArray2.getJSONObject(i), this.A0D, str, i, length);
                    // Each cR receives this instance's A0E, so A0X must set A0E before calling
                    // A08.
                    carouselItems.add(new cR(this.A0C, carouselAd, null, this.A0E));
                }
                this.A0S = carouselItems;
            }
        } catch (JSONException e2) {
            Log.e(A0b, A01(312, 30, 104), e2);
        }

        // A0U is computed last because A09 reads A0R, A0G, A0H and A0W, which are set above.
        this.A0T = true;
        A0U = A09();
    }

    // Checks that the parsed ad carries the assets it needs to be shown.
    private boolean A09() {
        // A non-carousel ad needs the first extra key to be non-empty and A0G to be present. A
        // carousel child needs only the second extra key. Both also need A0H, unless A6j reports
        // NATIVE_BANNER.
        boolean z = false;
        if (!this.A0W) {
            if (TextUtils.isEmpty(this.A0R.get(A01(250, 15, 62)))) {
                return false;
            }
        } else if (TextUtils.isEmpty(this.A0R.get(A01(13, 5, 99)))) {
            return false;
        }
        if (this.A0G == null && !this.A0W) {
            return false;
        }
        // A6j is not final; this class returns NATIVE, so here A0H must be non-null, and only a
        // subclass reporting NATIVE_BANNER can skip it.
        if (this.A0H != null || A6j() == AdPlacementType.NATIVE_BANNER) {
            z = true;
        }

        return z;
    }

    public final int A0A() {
        return A00;
    }

    public final int A0B() {
        return A01;
    }

    public final int A0C() {
        return A02;
    }

    public final int A0D() {
        // Values outside 0..100 are replaced by 0: for example, 150 returns 0, -5 returns 0, and
        // 40 returns 40.
        if (A03 < 0) {
            return 0;
        }
        if (A03 > 100) {
            return 0;
        }
        return A03;
    }

    public final int A0E() {
        return A05;
    }

    public final int A0F() {
        return A06;
    }

    public final int A0G() {
        return A07;
    }

    /**
     * Like the other gated getters, it returns null while A0f is false, even if the field was
     * already parsed.
     */
    public final Js A0H() {
        if (!A0f()) {
            return null;
        }

        return A0F;
    }

    public final Js A0I() {
        if (!A0f()) {
            return null;
        }

        return A0H;
    }

    public final Js A0J() {
        if (!A0f()) {
            return null;
        }

        return A0G;
    }

    public final Jt A0K() {
        if (!A0f()) {
            return null;
        }

        A04();
        return A0I;
    }

    /**
     * Returns the same Jx.A02 value for an invalid ad as A08 assigns when the key is absent.
     */
    public final Jx A0L() {
        if (!A0f()) {
            return Jx.A02;
        }

        return A0J;
    }

    /**
     * -1 comes back both for an ad that is not valid and for one whose key was missing.
     */
    public final Long A0M() {
        if (!A0f()) {
            return -1L;
        }

        return A08;
    }

    public final String A0N() {
        if (!A0f()) {
            return null;
        }

        A04();
        return Lj.A01(A0R.get(A01(373, 4, 98)));
    }

    public final String A0O() {
        if (!A0f()) {
            return null;
        }

        return A0K;
    }

    public final String A0P() {
        if (!A0f()) {
            return null;
        }

        // Once the ad is valid, it returns a fixed key string, independent of the parsed content.
        return A01(224, 9, 69);
    }

    public final String A0Q() {
        return A0M;
    }

    public final String A0R() {
        if (!A0f()) {
            return null;
        }

        return A0O;
    }

    public final String A0S() {
        if (!A0f()) {
            return null;
        }

        return A0P;
    }

    /**
     * Returns null when the ad is not valid or the key is not in A0R; a valid call also triggers
     * the one-time A04.
     */
    @Nullable
    public final String A0T(String key) {
        if (!A0f()) {
            return null;
        }
        A04();

        return A0R.get(key);
    }

    public final List<cR> A0U() {
        if (!A0f()) {
            return null;
        }

        return A0S;
    }

    /**
     * Does nothing when there are no carousel items.
     */
    public final void A0V() {
        if (A0S != null && !A0S.isEmpty()) {
            for (cR carouselItem : this.A0S) {
                carouselItem.unregisterView();
            }
        }
    }

    public final void A0W(_12 adListener) {
        A0B = adListener;
    }

    /**
     * The listeners are stored before A08 runs, so the carousel children created during parsing
     * get A0D and A0E.
     */
    public final void A0X(XI adController, _12 listener1, JW listener2, Map<String, Object> map, Jr adLoadCallback) {
        A0C = adController;
        A0B = listener1;
        A0D = listener2;
        A0E = adLoadCallback;

        JSONObject jsonObject = (JSONObject) map.get(A01(561, 4, 106));
        _8t carouselSource = (_8t) map.get(A01(77, 10, 33));

        int count = 200;
        if (carouselSource != null) {
            count = carouselSource.A06();
        }

        // A05 defaults to 200 unless the map supplies a source, whose A06() value replaces it.
        A05 = count;
        A08(jsonObject, LX.A02(jsonObject, A01(485, 2, 54)));

        // The ad was filtered out, so it is reported as no fill.
        if (_0j.A03(adController, this, listener2)) {
            adController.A0A().A40();
            if (listener1 != null) {
                listener1.AAO(this, new K5(AdErrorType.NO_FILL, A01(487, 7, 0)));
            }
            return;
        }

        // Reached only when the filter check above is false; success is reported even if the JSON
        // was null and the ad never became valid.
        if (listener1 != null) {
            listener1.AAL(this);
        }
    }

    /**
     * The caller's map is copied, so the entries added below never change it. For the third of
     * five carousel items, the index entry is "2" and the size entry is "5".
     */
    public final void A0Y(Map<String, String> map) {
        if (!A0f()) {
            return;
        }

        // When both checks hold, the call logs an error and stops before any listener or action
        // runs.
        if (JQ.A12(this.A0C) && Lz.A03(map)) {
            Log.e(A0b, A01(272, 31, 17));
            return;
        }

        HashMap<String, String> hashMap = new HashMap<>();
        if (map != null) {
            hashMap.putAll(map);
        }

        LJ.A02(this.A0C, A01(49, 12, 62));
        if (A0B != null) {
            A0B.AAK(this);
        }
        if (A0W) {
            hashMap.put(A01(187, 7, 48), String.valueOf(this.A02));
            hashMap.put(A01(265, 7, 57), String.valueOf(this.A01));
        }

        // _0g.A00 may return null, in which case nothing runs; an exception from A0B is logged and
        // not passed on.
        _0f action = _0g.A00(this.A0C, this.A0D, this.A0L, this.A09, hashMap);
        if (action != null) {
            try {
                action.A0B();
            } catch (Exception e) {
                Log.e(A0b, A01(194, 22, 92), e);
            }
        }
    }

    public final void A0Z(Map<String, String> map) {
        if (A0D != null) {
            A0D.A80(A0L, map);
        }
    }

    /**
     * A0V is set at the end, so a second call does nothing. Only a non-carousel ad calls A2Z, and
     * A87 needs both a non-empty placement id and A0D.
     */
    public final void A0a(Map<String, String> map) {
        if (!A0f()) {
            return;
        }
        if (!A0V) {
            if (A0B != null) {
                A0B.AAM(this);
            }
            HashMap<String, String> hashMap = new HashMap<>();
            if (map != null) {
                hashMap.putAll(map);
            }
            if (A0W) {
                hashMap.put(A01(187, 7, 48), String.valueOf(this.A02));
                hashMap.put(A01(265, 7, 57), String.valueOf(this.A01));
            }
            if (!TextUtils.isEmpty(A5k()) && this.A0D != null) {
                if (!this.A0W) {
                    this.A0C.A0A().A2Z();
                }
                this.A0D.A87(A5k(), hashMap);
            }
            if (A0h() || A0i()) {
                // A07 gets the caller's original map, possibly null, to pick URL parameters, and
                // the augmented copy as the log parameters.
                A07(map, hashMap);
            }
            A0V = true;
        }
    }

    public final void A0b(Map<String, String> map) {
        if (A0D != null) {
            A0D.A8M(A0L, map);
        }
    }

    public final void A0c(Map<String, String> map) {
        if (A0D != null) {
            A0D.A8N(A0L, map);
        }
    }

    public final boolean A0d() {
        return true;
    }

    /**
     * True only when the ad is valid and A08 parsed a non-empty URI value into A09.
     */
    public final boolean A0e() {
        boolean z = false;
        if (A0f() && A09 != null) {
            z = true;
        }

        return z;
    }

    public final boolean A0f() {
        return A0T && A0U;
    }

    public final boolean A0g() {
        return A0W;
    }

    /**
     * All three conditions must hold: the controller check in JQ, a valid ad, and the flag parsed
     * from JSON.
     */
    public final boolean A0h() {
        if (JQ.A0p(A0C) && A0f() && A0Y) {
            return true;
        }

        return false;
    }

    public final boolean A0i() {
        if (JQ.A0p(A0C) && A0f() && A0Z) {
            return true;
        }

        return false;
    }

    @Override
    public final String A5k() {
        return A0L;
    }

    @Override
    public final Collection<String> A61() {
        return A0Q;
    }

    @Override
    public final _0h A6R() {
        return A0A;
    }

    @Override
    public AdPlacementType A6j() {
        return AdPlacementType.NATIVE;
    }

    @Override
    public final void onDestroy() {
    }

    // Decodes a string stored in A0a.
    public static String A01(int offset, int length, int key) {
        // Each byte b becomes (byte)(b - key - 111), and the String is built with the platform
        // default charset. For example, a stored 50 with key 20 gives -81.
        byte[] bArr = Arrays.copyOfRange(A0a, offset, offset + length);
        for (int i = 0; i < bArr.length; i++) {
            bArr[i] = (byte) (bArr[i] - key - 111);
        }
        return new String(bArr);
    }

    /**
     * Public and callable again; it replaces A0a with a new array of the same content.
     */
    public static void A05() {
        A0a = new byte[]{-30, -26, -38, -32, -34, -4, -7, -11, -8, 0, -3, 2, -7, 70, 59, 70, 62, 55, 63, 61, 72, 72, 59,
                80, 75, 59, 61, 63, 80, 69, 75, 74, 10, 11, 26, 11, 9, 26, 15, 21, 20, 5, 25, 26, 24, 15, 20, 13, 25,
                -16, 25, 22, 16, 24, -51, 25, 28, 20, 20, 18, 17, -28, -31, -26, -29, -41, -36, -35, -21, -37, -22, -31,
                -24, -20, -31, -25, -26, -12, -11, -10, -7, -2, -7, 4, -7, -1, -2, 86, 73, 68, 69, 79, 63, 80, 82, 69,
                76, 79, 65, 68, 63, 83, 73, 90, 69, 63, 66, 89, 84, 69, 83, 63, 50, 46, 64, 42, 43, 50, 53, 50, 61, 66,
                40, 44, 49, 46, 44, 52, 40, 50, 55, 61, 46, 59, 63, 42, 53, 90, 86, 75, 99, 73, 94, 92, 75, 88, 93, 86,
                75, 94, 83, 89, 88, -5, -10, -23, -8, -5, -16, -9, -4, -25, -21, -9, -11, -8, -6, -19, -5, -5, -25, -7,
                -3, -23, -12, -15, -4, 1, 9, -4, -9, -8, 2, -14, 8, 5, -1, 2, 0, 17, 3, 8, 13, 3, 16, 61, 61, 58, 61,
                -21, 48, 67, 48, 46, 64, 63, 52, 57, 50, -21, 44, 46, 63, 52, 58, 57, 38, 33, 20, 35, 38, 27, 34, 39,
                -11, 24, -9, 28, 35, 29, 23, 25, 39, 62, 47, 67, 65, 51, 45, 66, 64, 47, 60, 65, 58, 47, 66, 55, 61, 60,
                14, 17, 35, 18, 31, 33, 22, 32, 18, 31, 12, 27, 14, 26, 18, 11, 9, 26, 12, 11, 22, 28, -61, -20, -23,
                -29, -21, -96, -24, -31, -16, -16, -27, -18, -27, -28, -96, -17, -18, -96, -20, -17, -29, -21, -13, -29,
                -14, -27, -27, -18, -96, -31, -28, 54, 41, 36, 37, 47, 31, 45, 48, 36, 44, 69, 56, 57, 67, 60, -9, 75,
                70, -9, 71, 56, 73, 74, 60, -9, 58, 56, 73, 70, 76, 74, 60, 67, -9, 59, 56, 75, 56, 5, 5, -8, -12, 6,
                -16, -15, -8, -5, -8, 3, 8, -18, -14, -9, -12, -14, -6, -18, -8, -3, -8, 3, -8, -16, -5, -18, -13, -12,
                -5, -16, 8, 51, 64, 53, 74, 80, 78, 64, 63, 58, 77, 64, 75, 74, 77, 79, 58, 80, 77, 71, -25, -29, -41,
                -35, -43, -32, -45, -41, -29, -30, -24, -39, -20, -24, 9, 6, 5, 4, 9, 5, 8, -5, -6, -11, 10, 8, -9, 4,
                9, 2, -9, 10, -1, 5, 4, 76, 81, 89, 68, 79, 76, 71, 68, 87, 76, 82, 81, 66, 69, 72, 75, 68, 89, 76, 82,
                85, 3, -10, 2, 6, -10, 4, 5, -16, -6, -11, 19, 22, 17, 21, 26, 33, 27, 21, 23, 37, 17, 30, 27, 32, 29,
                17, 39, 36, 30, 11, 13, -6, 12, 1, 12, 4, -3, 8, 25, -67, -34, -113, -75, -40, -37, -37, 50, 53, 48, 69,
                67, 50, 63, 68, 61, 50, 69, 58, 64, 63, 83, 84, 65, 82, 63, 82, 65, 84, 73, 78, 71, -70, -35, -38, -23,
                -19, -34, -21, -103, -38, -27, -21, -34, -38, -35, -14, -103, -27, -24, -38, -35, -34, -35, -103, -35,
                -38, -19, -38, -34, -25, -38, -37, -27, -34, -40, -17, -30, -34, -16, -40, -27, -24, -32, 61, 58, 77,
                58, 7, 3, 2, 5, 0, 4, 16, 14, 14, 2, 15, 5, 77, 64, 59, 60, 70, 54, 56, 76, 75, 70, 71, 67, 56, 80, 54,
                60, 69, 56, 57, 67, 60, 59, 56, 54, 71, 68, 74, 72, 58, 65, 51, 38, 34, 52, -22, -20, -23, -25, -23,
                -18, -33, -34, -39, -18, -20, -37, -24, -19, -26, -37, -18, -29, -23, -24, 71, 74, 69, 73, 78, 85, 79,
                73, 75, 89, 69, 79, 73, 85, 84, 61, 70, 57, 58, 68, 61, 55, 75, 70, 57, 72, 75, 64, 71, 76, 55, 68, 71,
                63, 86, 80, 92, 91, 82, 77, 64, 79, 82, 71, 78, 83, 62, 75, 78, 70, 62, 67, 68, 75, 64, 88, 62, 82, 68,
                66, 78, 77, 67, -69, -17, -34, -29, -33, -24, -35, -33, -102, -56, -33, -18, -15, -23, -20, -27, -102,
                -58, -23, -37, -34, -33, -34, -32, -19, -34, -21, -18, -26, -18, -34, -13, -8, -17, -28};
    }
}
