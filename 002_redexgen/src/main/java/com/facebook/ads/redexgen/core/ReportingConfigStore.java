/*
 * Keeps a reporting configuration as a JSON string in process-specific SharedPreferences and
 * serves its values and two click-event trees to callers. saveConfig runs the JSON through
 * parseConfig, which needs every CONFIG_KEYS entry and two non-empty nested event arrays, then
 * writes each value plus a save timestamp. The static getters read single values through one
 * shared lazily created instance. The tree builders parse the stored arrays with parseClickEvents.
 * isReportingAvailable depends on that timestamp, which is zeroed whenever a stored tree fails to
 * parse.
 */
package com.facebook.ads.redexgen.core;

import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.ads.internal.util.process.ProcessUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportingConfigStore {
    /**
     * Created on first getInstance call and reused after that, so the AdContext3 passed by later
     * callers does not change which preferences are read.
     */
    public static ReportingConfigStore instance;
    /**
     * Byte table read by decodeString; it must be filled before any decodeString call.
     */
    public static byte[] encodedStrings;
    // Keys of the stored config; each get...KeyValue getter reads the entry at that position.
    public static final String[] CONFIG_KEYS;
    public final SharedPreferences sharedPreferences;

    static {
        // Runs first because building CONFIG_KEYS calls decodeString, which reads encodedStrings.
        initEncodedStrings();
        CONFIG_KEYS = new String[]{decodeString(464, 7, 121), decodeString(136, 19, 120), decodeString(326, 25, 32), decodeString(381, 15, 119), decodeString(396, 9, 35), decodeString(405, 21, 109), decodeString(17, 27, 90), decodeString(0, 17, 61), decodeString(77, 21, 77), decodeString(713, 16, 56), decodeString(189, 18, 76), decodeString(283, 20, 29), decodeString(243, 20, 87), decodeString(303, 14, 18), decodeString(164, 25, 52)};
    }

    @Nullable
    public static Map<String, String> parseConfig(AdContext3 adContext, @Nullable String config) {
        Map<String, String> map;
        String tag = decodeString(155, 9, 30);
        if (config == null) {
            return null;
        }
        if (config.isEmpty() || config.equals(decodeString(134, 2, 67))) {
            return null;
        }
        try {
            map = new HashMap<>();
            JSONObject json = new JSONObject(config);
            // All-or-nothing: one absent key discards the values already copied.
            for (String key : CONFIG_KEYS) {
                if (json.has(key)) {
                    map.put(key, json.getString(key));
                } else {
                    return null;
                }
            }
            // The eighth entry (CONFIG_KEYS[7]) is checked before the fourth (CONFIG_KEYS[3]), so
            // if both are empty only SECOND_TREE_EMPTY is logged.
            if (parseClickEvents(json.getString(decodeString(0, 17, 61))).size() == 0) {
                adContext.getEventLogger().logEvent(tag, EventType.SECOND_TREE_EMPTY, new ErrorDetails(decodeString(223, 20, 117)));
                return null;
            } else if (parseClickEvents(json.getString(decodeString(381, 15, 119))).size() == 0) {
                adContext.getEventLogger().logEvent(tag, EventType.FIRST_TREE_EMPTY, new ErrorDetails(decodeString(363, 18, 0)));
                return null;
            }
        } catch (JSONException e) {
            adContext.getEventLogger().logEvent(tag, EventType.CONFIG_PARSE_FAILED, new ErrorDetails(e));
            return null;
        }
        return map;
    }

    /**
     * Double-checked creation: the unsynchronized test skips the lock once the instance exists,
     * and the second test inside the lock stops two racing threads from each building one.
     */
    public static ReportingConfigStore getInstance(AdContext3 adContext) {
        if (instance == null) {
            synchronized (ReportingConfigStore.class) {
                if (instance == null) {
                    instance = new ReportingConfigStore(adContext);
                }
            }
        }
        return instance;
    }

    /**
     * Each of these getters reads the stored value at the CONFIG_KEYS position in its name, here
     * CONFIG_KEYS[11], and returns its own fixed default when nothing is saved or the stored value
     * is the marker handled by getString. No getter reads the fourth or eighth positions; those
     * are read only as event trees.
     */
    public static String getTwelfthKeyValue(AdContext3 adContext) {
        return getInstance(adContext).getString(decodeString(283, 20, 29), decodeString(611, 38, 98));
    }

    public static String getTenthKeyValue(AdContext3 adContext) {
        return getInstance(adContext).getString(decodeString(713, 16, 56), decodeString(492, 10, 15));
    }

    public static String getEleventhKeyValue(AdContext3 adContext) {
        return getInstance(adContext).getString(decodeString(189, 18, 76), decodeString(351, 12, 83));
    }

    public static String getFourteenthKeyValue(AdContext3 adContext) {
        return getInstance(adContext).getString(decodeString(303, 14, 18), decodeString(134, 0, 90));
    }

    public static String getNinthKeyValue(AdContext3 adContext) {
        return getInstance(adContext).getString(decodeString(77, 21, 77), decodeString(514, 21, 89));
    }

    public static String getSixthKeyValue(AdContext3 adContext) {
        return getInstance(adContext).getString(decodeString(405, 21, 109), decodeString(426, 38, 35));
    }

    public static String getFirstKeyValue(AdContext3 adContext) {
        return getInstance(adContext).getString(decodeString(464, 7, 121), decodeString(604, 7, 13));
    }

    public static String getFifthKeyValue(AdContext3 adContext) {
        return getInstance(adContext).getString(decodeString(396, 9, 35), decodeString(317, 9, 115));
    }

    public static String getThirteenthKeyValue(AdContext3 adContext) {
        return getInstance(adContext).getString(decodeString(243, 20, 87), decodeString(471, 21, 64));
    }

    public static String getSecondKeyValue(AdContext3 adContext) {
        return getInstance(adContext).getString(decodeString(136, 19, 120), decodeString(729, 23, 44));
    }

    public static String getSeventhKeyValue(AdContext3 adContext) {
        return getInstance(adContext).getString(decodeString(17, 27, 90), decodeString(649, 64, 12));
    }

    public static String getFifteenthKeyValue(AdContext3 adContext) {
        return getInstance(adContext).getString(decodeString(164, 25, 52), decodeString(134, 0, 90));
    }

    public static String getThirdKeyValue(AdContext3 adContext) {
        return getInstance(adContext).getString(decodeString(326, 25, 32), decodeString(535, 69, 55));
    }

    /**
     * Turns a JSON array of objects into ClickEvent nodes, recursing into each object's optional
     * child array text so nesting depth follows the JSON. The int and the first string field are
     * required and throw JSONException when missing. The third field uses optString and so does
     * not fail when absent. For example, an array of two objects where the first holds one child
     * gives two top-level events, the first with one child.
     */
    public static List<ClickEvent> parseClickEvents(String str) throws JSONException {
        if (TextUtils.isEmpty(str)) {
            return new ArrayList();
        }
        // A fixed four-character marker, compared without regard to case, is treated like empty
        // text; this also ends the recursion for objects that carry that marker as their child
        // field.
        if (str.equalsIgnoreCase(decodeString(279, 4, 67))) {
            return new ArrayList();
        }
        JSONArray jsonArray = new JSONArray(str);
        List<ClickEvent> events = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // The cast assumes every array element is an object.
            JSONObject json = (JSONObject) jsonArray.get(i);
            ClickEvent event = new ClickEvent(json.getInt(decodeString(502, 12, 53)), json.getString(decodeString(44, 11, 68)), json.optString(decodeString(207, 16, 100)));
            List<ClickEvent> children = parseClickEvents(json.optString(decodeString(263, 16, 105)));
            for (ClickEvent child : children) {
                event.addChild(child);
            }
            events.add(event);
        }
        return events;
    }

    /**
     * Invalid configs are dropped silently apart from what parseConfig logs, leaving any earlier
     * saved config and timestamp in place.
     */
    public static void saveConfig(AdContext3 adContext, @Nullable String config) {
        Map<String, String> values = parseConfig(adContext, config);
        // The size check adds a further condition: the map holds one entry per key, so the count
        // matches only if CONFIG_KEYS has no repeated keys.
        if (values != null && values.size() == CONFIG_KEYS.length) {
            SharedPreferences.Editor edit = getInstance(adContext).sharedPreferences.edit();
            for (String key : CONFIG_KEYS) {
                edit.putString(key, values.get(key));
            }
            // Time of saving, kept under a key outside CONFIG_KEYS; isReportingAvailable needs it
            // above zero.
            edit.putLong(decodeString(55, 22, 35), System.currentTimeMillis());
            // apply writes to disk asynchronously, but the in-memory preferences show the new
            // values at once.
            edit.apply();
        }
    }

    /**
     * Builds a root node labelled with the third config value and attaches the events parsed from
     * CONFIG_KEYS[3].
     */
    public static ClickEvent getFirstClickEventTree(AdContext3 adContext) {
        ClickEvent clickEvent = new ClickEvent(getThirdKeyValue(adContext));
        try {
            ReportingConfigStore store = getInstance(adContext);
            for (ClickEvent child : parseClickEvents(store.getString(decodeString(381, 15, 119), decodeString(134, 0, 90)))) {
                clickEvent.addChild(child);
            }
            return clickEvent;
        } catch (JSONException e) {
            getInstance(adContext).resetConfigTimestamp();
            adContext.getEventLogger().logEvent(decodeString(155, 9, 30), EventType.FIRST_TREE_PARSE_FAILED, new ErrorDetails(e));
            return clickEvent;
        }
    }

    /**
     * Same as getFirstClickEventTree, but uses the seventh value as the root label and
     * CONFIG_KEYS[7] as the children, with the matching log event on failure.
     */
    public static ClickEvent getSecondClickEventTree(AdContext3 adContext) {
        ClickEvent clickEvent = new ClickEvent(getSeventhKeyValue(adContext));
        try {
            ReportingConfigStore store = getInstance(adContext);
            for (ClickEvent child : parseClickEvents(store.getString(decodeString(0, 17, 61), decodeString(134, 0, 90)))) {
                clickEvent.addChild(child);
            }
            return clickEvent;
        } catch (JSONException e) {
            getInstance(adContext).resetConfigTimestamp();
            adContext.getEventLogger().logEvent(decodeString(155, 9, 30), EventType.SECOND_TREE_PARSE_FAILED, new ErrorDetails(e));
            return clickEvent;
        }
    }

    /**
     * True only when reporting is enabled, either forced or by AdConfigChecks, and a config has
     * been saved since the last reset. With forceEnabled set the AdConfigChecks call is skipped.
     */
    public static boolean isReportingAvailable(AdContext3 adContext, boolean forceEnabled) {
        boolean isEnabled;
        boolean isNativeReportingAvailable;
        if (forceEnabled) {
            isEnabled = true;
        } else {
            isEnabled = AdConfigChecks.isAdReportingEnabled(adContext);
        }
        if (getConfigTimestamp(adContext) > 0L) {
            isNativeReportingAvailable = true;
        } else {
            isNativeReportingAvailable = false;
        }
        if (!isEnabled || !isNativeReportingAvailable) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 when no config was ever saved or after resetConfigTimestamp.
     */
    public static long getConfigTimestamp(AdContext3 adContext) {
        return getInstance(adContext).getLong(decodeString(55, 22, 35), 0L);
    }

    private long getLong(String key, long defaultValue) {
        return this.sharedPreferences.getLong(key, defaultValue);
    }

    /**
     * The stored marker value, the same one parseClickEvents treats as empty, is mapped to the
     * caller's default just like a missing entry.
     */
    private String getString(String key, String defaultValue) {
        String string = this.sharedPreferences.getString(key, defaultValue);
        return (string == null || string.equals(decodeString(279, 4, 67))) ? defaultValue : string;
    }

    private void resetConfigTimestamp() {
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putLong(decodeString(55, 22, 35), 0L);
        edit.apply();
    }

    public ReportingConfigStore(AdContext3 adContext) {
        // The preferences name is made specific to the current process through ProcessUtils, so
        // each process keeps its own stored config. Mode 0 is MODE_PRIVATE.
        this.sharedPreferences = adContext.getSharedPreferences(ProcessUtils.getProcessSpecificName(decodeString(98, 36, 35), adContext), 0);
    }

    /**
     * Copies encodedStrings[offset, offset + length) and XORs each byte with both key and 82. For
     * key 121 that is XOR with 43. The result is built with the platform default charset, and a
     * range past the table end throws.
     */
    public static String decodeString(int offset, int length, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, offset, length + offset);
        for (int i = 0; i < copyOfRange.length; i++) {
            copyOfRange[i] = (byte) ((copyOfRange[i] ^ key) ^ 82);
        }
        return new String(copyOfRange);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{29, 10, 31, 0, 29, 27, 48, 14, 11, 48, 0, 31, 27, 6, 0, 1, 28, 122, 109, 120, 103, 122, 124,
                87, 105, 108, 87, 110, 103, 100, 100, 103, 127, 87, 125, 120, 87, 96, 109, 105, 108, 97, 102, 111, 121,
                102, 98, 127, 121, 120, 73, 98, 115, 110, 98, 29, 16, 2, 5, 46, 4, 1, 21, 16, 5, 20, 21, 46, 5, 24, 28,
                20, 2, 5, 16, 28, 1, 114, 126, 113, 126, 120, 122, 64, 126, 123, 64, 111, 109, 122, 121, 122, 109, 122,
                113, 124, 122, 108, 18, 30, 28, 95, 23, 16, 18, 20, 19, 30, 30, 26, 95, 16, 21, 2, 95, 48, 53, 46, 35,
                52, 33, 62, 35, 37, 56, 63, 54, 46, 50, 62, 63, 55, 56, 54, 74, 76, 66, 67, 78, 79, 117, 75, 78, 117,
                78, 79, 89, 73, 88, 67, 90, 94, 67, 69, 68, 62, 41, 60, 35, 62, 56, 37, 34, 43, 11, 7, 8, 7, 1, 3, 57,
                7, 2, 57, 22, 20, 3, 0, 3, 20, 3, 8, 5, 3, 21, 57, 19, 20, 15, 120, 119, 112, 119, 109, 118, 123, 122,
                65, 108, 123, 110, 113, 108, 106, 65, 127, 122, 85, 94, 95, 90, 82, 68, 83, 88, 105, 94, 83, 87, 82, 95,
                88, 81, 105, 72, 7, 85, 66, 87, 72, 85, 83, 7, 70, 67, 7, 72, 87, 83, 78, 72, 73, 84, 114, 109, 124, 90,
                100, 104, 90, 108, 90, 118, 96, 96, 108, 107, 98, 90, 113, 109, 108, 118, 88, 83, 82, 87, 95, 73, 94,
                85, 100, 84, 75, 79, 82, 84, 85, 72, 127, 100, 125, 125, 41, 38, 33, 38, 60, 39, 42, 43, 16, 43, 42, 60,
                44, 61, 38, 63, 59, 38, 32, 33, 33, 36, 31, 35, 40, 47, 41, 35, 37, 51, 31, 53, 50, 41, 115, 68, 81, 78,
                83, 85, 1, 96, 69, 26, 27, 22, 23, 45, 19, 22, 45, 20, 29, 30, 30, 29, 5, 45, 7, 2, 45, 26, 23, 19, 22,
                27, 28, 21, 64, 101, 33, 115, 100, 113, 110, 115, 117, 100, 101, 47, 28, 61, 114, 58, 59, 54, 55, 114,
                51, 54, 114, 61, 34, 38, 59, 61, 60, 33, 77, 76, 65, 64, 122, 68, 65, 122, 74, 85, 81, 76, 74, 75, 86,
                3, 20, 1, 30, 3, 5, 46, 16, 21, 77, 90, 79, 80, 77, 75, 96, 94, 91, 96, 91, 90, 76, 92, 77, 86, 79, 75,
                86, 80, 81, 81, 60, 16, 3, 26, 81, 16, 21, 81, 16, 2, 81, 30, 23, 23, 20, 31, 2, 24, 7, 20, 81, 30, 3,
                81, 24, 31, 16, 1, 1, 3, 30, 1, 3, 24, 16, 5, 20, 67, 66, 79, 78, 116, 74, 79, 69, 122, 107, 50, 115,
                127, 50, 91, 50, 97, 119, 119, 123, 124, 117, 50, 102, 122, 123, 97, 45, 28, 57, 125, 53, 52, 57, 57,
                56, 51, 115, 8, 23, 19, 14, 8, 9, 56, 17, 6, 11, 18, 2, 70, 106, 101, 106, 108, 110, 43, 106, 111, 43,
                123, 121, 110, 109, 110, 121, 110, 101, 104, 110, 120, 45, 0, 9, 21, 69, 16, 22, 69, 16, 11, 1, 0, 23,
                22, 17, 4, 11, 1, 69, 18, 13, 4, 17, 69, 12, 22, 69, 13, 4, 21, 21, 0, 11, 12, 11, 2, 75, 69, 50, 13,
                28, 69, 1, 10, 11, 66, 17, 69, 28, 10, 16, 69, 18, 4, 11, 17, 69, 17, 10, 69, 22, 0, 0, 69, 17, 13, 12,
                22, 90, 23, 54, 59, 58, 127, 30, 59, 105, 95, 69, 66, 16, 67, 69, 82, 93, 89, 67, 67, 89, 95, 94, 16,
                89, 67, 16, 94, 95, 71, 16, 82, 85, 89, 94, 87, 16, 66, 85, 70, 89, 85, 71, 85, 84, 30, 22, 59, 50, 46,
                126, 43, 45, 126, 43, 48, 58, 59, 44, 45, 42, 63, 48, 58, 126, 41, 54, 63, 42, 126, 55, 45, 126, 54, 63,
                46, 46, 59, 48, 55, 48, 57, 112, 126, 9, 54, 39, 126, 55, 45, 126, 42, 54, 55, 45, 126, 55, 48, 63, 46,
                46, 44, 49, 46, 44, 55, 63, 42, 59, 97, 12, 3, 4, 3, 25, 2, 15, 14, 53, 2, 3, 14, 15, 53, 11, 14, 45,
                27, 27, 94, 24, 27, 9, 27, 12, 94, 31, 26, 13, 94, 18, 23, 21, 27, 94, 10, 22, 23, 13};
    }
}
