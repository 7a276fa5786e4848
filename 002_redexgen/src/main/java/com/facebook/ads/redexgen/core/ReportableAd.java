/*
 * Opens the destination described by a URI's query parameters. It first tries to launch an
 * installed app from a JSON list of app entries, then falls back to opening a URL through
 * ExternalUrlHandler. When loggingEnabled is set, onFinish calls openAd; otherwise it only records
 * a flag in params. Either way it passes params and an optional ActionResult to dispatchEvent.
 * Parameter names, prefixes and intent actions come from decode over a byte table set once in the
 * static block.
 */
package com.facebook.ads.redexgen.core;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportableAd extends AdComponentBase {
    public static byte[] encodedStrings;

    static {
        initEncodedStrings();
    }

    public static final String TAG = ReportableAd.class.getSimpleName();
    /**
     * The caller supplies this map, and it is changed in place. openAd and onFinish put a key
     * mapped to "true" to record which path ran.
     */
    public final Map<String, String> params;
    public final Uri uri;

    public ReportableAd(AdContext2 ctx, AdContext adContext, String str, Uri uri, Map<String, String> map, AdEventListener2 adEventListener2, boolean z) {
        super(ctx, adContext, str, adEventListener2, z);
        this.uri = uri;
        this.params = map;
    }

    /**
     * Returns null when the parameter is missing, empty or equal to one fixed two-character
     * marker. Otherwise it collects each array entry that AppSiteData.fromJson accepts. A
     * JSONException is logged and the entries parsed so far are returned, so bad JSON yields a
     * partial or empty list, not null.
     */
    private final List<AppSiteData> parseAppSites() {
        String queryParameter = this.uri.getQueryParameter(decode(169, 12, 65));
        if (!TextUtils.isEmpty(queryParameter) && !decode(15, 2, 43).equals(queryParameter)) {
            List<AppSiteData> arrayList = new ArrayList();
            try {
                JSONArray optJSONArray = new JSONObject(queryParameter).optJSONArray(decode(39, 7, 84));
                for (int i = 0; optJSONArray != null && i < optJSONArray.length(); i++) {
                    AppSiteData fromJson = AppSiteData.fromJson(optJSONArray.optJSONObject(i));
                    if (fromJson != null) {
                        arrayList.add(fromJson);
                    }
                }
            } catch (JSONException e) {
                Log.w(TAG, decode(181, 26, 90), e);
            }
            return arrayList;
        } else {
            return null;
        }
    }

    /**
     * Prefers an explicit fallback URL parameter. When that is absent or empty, it formats a
     * default address with Locale.US from another query parameter.
     */
    private final Uri getFallbackUri() {
        String queryParameter = this.uri.getQueryParameter(decode(72, 9, 21));
        if (!TextUtils.isEmpty(queryParameter)) {
            return Uri.parse(queryParameter);
        }
        return Uri.parse(String.format(Locale.US, decode(17, 22, 86), new Object[]{this.uri.getQueryParameter(decode(233, 8, 44))}));
    }

    /**
     * Keeps the list order, so tryOpenApp tries entries in that order, and drops entries that
     * resolve to null. A null result from parseAppSites gives an empty list.
     */
    private final List<Intent> resolveAllIntents() {
        List parseAppSites = parseAppSites();
        List arrayList = new ArrayList();
        if (parseAppSites != null) {
            Iterator it = parseAppSites.iterator();
            while (it.hasNext()) {
                Intent resolveAppIntent = resolveAppIntent((AppSiteData) it.next());
                if (resolveAppIntent != null) {
                    arrayList.add(resolveAppIntent);
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns null unless the entry names a package that AssetUrlParser.isValidPackage accepts. A
     * URL with either of two fixed prefixes becomes a plain intent, with no package-manager check.
     * An entry with neither an activity name nor a URL uses the package's launch intent, which may
     * be null. Otherwise it builds a direct intent and keeps it only if some activity resolves it
     * and it ends up with an explicit component.
     */
    private final Intent resolveAppIntent(AppSiteData appSiteData) {
        if (TextUtils.isEmpty(appSiteData.getPackageName())) {
            return null;
        }
        if (!AssetUrlParser.isValidPackage(this.context, appSiteData.getPackageName())) {
            return null;
        }
        String url = appSiteData.getUrl();
        if (!TextUtils.isEmpty(url) && (url.startsWith(decode(81, 4, 57)) || url.startsWith(decode(107, 10, 97)))) {
            return new Intent(decode(46, 26, 29), Uri.parse(url));
        }
        PackageManager packageManager = this.context.getPackageManager();
        if (TextUtils.isEmpty(appSiteData.getActivityName()) && TextUtils.isEmpty(url)) {
            return packageManager.getLaunchIntentForPackage(appSiteData.getPackageName());
        }
        Intent createDirectIntent = createDirectIntent(appSiteData);
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept the default
        // category are listed.
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(createDirectIntent, 65536);
        if (createDirectIntent.getComponent() == null) {
            // Pick the first matching activity that belongs to the target package
            Iterator<ResolveInfo> it = queryIntentActivities.iterator();
            while (it.hasNext()) {
                ResolveInfo resolveInfo = it.next();
                if (resolveInfo.activityInfo.packageName.equals(appSiteData.getPackageName())) {
                    String str = resolveInfo.activityInfo.packageName;
                    String str2 = resolveInfo.activityInfo.name;
                    createDirectIntent.setComponent(new ComponentName(str, str2));
                    break;
                }
            }
        }
        // An intent whose component came from the entry is still rejected if the query found
        // nothing. An intent without one survives only if the loop matched an activity in the
        // entry's own package.
        if (queryIntentActivities.isEmpty() || createDirectIntent.getComponent() == null) {
            return null;
        }
        return createDirectIntent;
    }

    /**
     * 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. The component is set only when both package and
     * activity name are present, and the data URI only when a URL is present.
     */
    private final Intent createDirectIntent(AppSiteData appSiteData) {
        Intent action = new Intent(decode(207, 26, 0));
        action.addFlags(268435456);
        if (!TextUtils.isEmpty(appSiteData.getPackageName()) && !TextUtils.isEmpty(appSiteData.getActivityName())) {
            action.setComponent(new ComponentName(appSiteData.getPackageName(), appSiteData.getActivityName()));
        }
        if (!TextUtils.isEmpty(appSiteData.getUrl())) {
            action.setData(Uri.parse(appSiteData.getUrl()));
        }
        return action;
    }

    /**
     * Stops at the first intent that AdActivityLauncher.tryStartActivity reports as started. A
     * false result or any exception moves on to the next one, and an empty list gives false.
     */
    private final boolean tryOpenApp() {
        List<Intent> resolveAllIntents = resolveAllIntents();
        if (resolveAllIntents == null) {
            return false;
        }
        Iterator<Intent> it = resolveAllIntents.iterator();
        while (it.hasNext()) {
            Intent intent = it.next();
            try {
                if (AdActivityLauncher.tryStartActivity(this.context, intent)) {
                    return true;
                }
            } catch (Exception e) {
                // Move on to the next candidate intent
            }
        }
        return false;
    }

    /**
     * Returns true only if opening getFallbackUri does not throw. If it throws, a second URL
     * parameter, when present and non-empty, is opened instead. An exception from that second
     * attempt reaches the caller; otherwise the method returns false.
     */
    private final boolean tryOpenFallback() {
        boolean z = false;
        ExternalUrlHandler externalUrlHandler = new ExternalUrlHandler();
        try {
            ExternalUrlHandler.openUrl(externalUrlHandler, this.context, getFallbackUri(), this.trackingId);
            z = true;
        } catch (Exception e) {
            String message = decode(142, 27, 27) + this.uri.toString();
        }
        if (!z) {
            String queryParameter = this.uri.getQueryParameter(decode(85, 22, 114));
            if (queryParameter == null || queryParameter.length() <= 0) {
                return z;
            }
            ExternalUrlHandler.openUrl(externalUrlHandler, this.context, Uri.parse(queryParameter), this.trackingId);
        }
        return z;
    }

    /**
     * Records one of three fixed keys: a default key after an app launch, one for fallback success
     * and one for fallback failure. If tryOpenFallback throws, the default key stays and the
     * result is ActionResult.OPENED_APP; every other path returns null.
     */
    @Override
    @Nullable
    public final ActionResult openAd() {
        String str = decode(0, 15, 9);
        ActionResult actionResult = null;
        if (!tryOpenApp()) {
            try {
                str = tryOpenFallback() ? decode(241, 16, 82) : decode(117, 25, 75);
            } catch (Exception e) {
                actionResult = ActionResult.OPENED_APP;
            }
        }
        this.params.put(str, String.valueOf(true));
        return actionResult;
    }

    @Override
    public final void onFinish() {
        ActionResult actionResult = null;
        // The branch value is 2 when loggingEnabled is set, which opens the ad. It is 4 otherwise,
        // which only records the key openAd uses for fallback success.
        int i = this.loggingEnabled ? 2 : 4;
        switch (i) {
            case 2:
                actionResult = openAd();
                break;
            case 4:
                this.params.put(decode(241, 16, 82), String.valueOf(true));
                break;
        }
        // Always runs, with a result that is non-null only when openAd's fallback threw.
        dispatchEvent(this.params, actionResult);
    }

    // Decodes a string stored in the encoded string table
    public static String decode(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Subtracts the key plus 70 from each byte and truncates the result to a byte.
            bytes[i] = (byte) (bytes[i] - key - 70);
        }
        return new String(bytes);
    }

    /**
     * Each decode call selects its string by offset and length into this array, so editing the
     * array moves every later string.
     */
    public static void initEncodedStrings() {
        encodedStrings = new byte[]{-66, -65, -76, -67, -76, -77, -82, -77, -76, -76, -65, -69, -72, -67, -70, -52, -50, 9, -3, 14,
                7, 1, 16, -42, -53, -53, 0, 1, 16, -3, 5, 8, 15, -37, 5, 0, -39, -63, 15, -5, 8, -2, 12, 9, 3, -2, -60,
                -47, -57, -43, -46, -52, -57, -111, -52, -47, -41, -56, -47, -41, -111, -60, -58, -41, -52, -46, -47,
                -111, -90, -92, -81, -81, -50, -49, -54, -51, -64, -70, -48, -51, -57, -13, -28, -21, -71, 43, 44, 39,
                42, 29, 23, 45, 42, 36, 23, 47, 29, 26, 23, 30, 25, 36, 36, 26, 25, 27, 35, 27, 12, 19, 23, 25, 22, 20,
                23, 27, -31, 0, 1, -10, -1, -10, -11, -16, 4, 5, 0, 3, -10, -16, -9, -14, -3, -3, -13, -14, -12, -4,
                -16, 6, 3, -3, -89, -62, -54, -51, -58, -59, -127, -43, -48, -127, -48, -47, -58, -49, -127, -50, -62,
                -45, -52, -58, -43, -127, -42, -45, -51, -101, -127, -24, -9, -9, -6, -16, -5, -20, -26, -21, -24, -5,
                -24, -27, 18, 18, 15, 18, -64, 16, 1, 18, 19, 9, 14, 7, -64, 1, 16, 16, 19, 9, 20, 5, -1, 4, 1, 20, 1,
                -89, -76, -86, -72, -75, -81, -86, 116, -81, -76, -70, -85, -76, -70, 116, -89, -87, -70, -81, -75, -76,
                116, -100, -113, -117, -99, -27, -26, -31, -28, -41, -47, -37, -42, 7, 8, -3, 6, -3, -4, -9, 11, 12, 7,
                10, -3, -9, 13, 10, 4};
    }
}
