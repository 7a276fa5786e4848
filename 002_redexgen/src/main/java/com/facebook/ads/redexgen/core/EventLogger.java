/*
 * Sends a one-off sampled diagnostics event and keeps per-key counters in process-specific
 * preferences. reportOnce and incrementCounter both pass through shouldSkip, which lets debug
 * builds through and otherwise applies the SDK sampling settings. reportOnce flips the shared
 * started flag and queues a ReportTask on the background executor, and incrementCounter counts
 * only once that flag is set. buildAndSendEvent wraps a caller's map with fixed fields and
 * environment data into one JSON body and posts it to the configured URL.
 */
package com.facebook.ads.redexgen.core;

import android.content.SharedPreferences;
import android.support.annotation.VisibleForTesting;

import com.facebook.ads.internal.api.BuildConfigApi;
import com.facebook.ads.internal.util.process.ProcessUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventLogger {
    public static byte[] encodedStrings;
    public static final String logTag;
    /**
     * The flag is static, so the once-only guard holds for the class as a whole, not per
     * SdkContext, and nothing here clears it.
     */
    public static final AtomicBoolean started;

    static {
        initEncodedStrings();
        logTag = EventLogger.class.getSimpleName();
        started = new AtomicBoolean();
    }

    public static String getLogTag() {
        return logTag;
    }

    public static void reportOnce(SdkContext sdkContext) {
        int state = shouldSkip(sdkContext) ? 2 : 3;
        while (true) {
            switch (state) {
                case 2:
                    return;
                case 3:
                    // getAndSet does the check and the set in one atomic step, so among concurrent
                    // callers past sampling only the first schedules the report. Calls that are
                    // sampled out leave the flag unset.
                    state = started.getAndSet(true) ? 4 : 5;
                    break;
                case 4:
                    return;
                case 5:
                    SdkContext sdkContext1 = sdkContext;
                    ThreadPools.backgroundExecutor.execute(new ReportTask(sdkContext1));
                    return;
                default:
                    break;
            }
        }
    }

    public static void buildAndSendEvent(SdkContext sdkContext, RequestSender requestSender, Map<String, ?> map) throws JSONException {
        // The headers hold one fixed pair followed by the environment data, which replaces that
        // pair if it uses the same key.
        Map<String, String> headers = new HashMap<>();
        String key = decodeString(129, 7, 65);
        int shift = 5 << 1;
        headers.put(key, decodeString(83, 1, 42));
        addShortEnvData(sdkContext, headers);
        HashMap params = new HashMap();
        params.put(decodeString(122, 7, 102), decodeString(69, 14, 79));
        String countString = String.valueOf(3501);
        params.put(decodeString(136, 12, 39), countString);
        params.put(decodeString(1, 16, 38), decodeString(0, 1, 95));
        params.put(decodeString(155, 10, 104), decodeString(169, 13, 123));
        JSONObject eventObject = new JSONObject();
        // Each value is stored through String.valueOf, so a null value becomes the text "null" and
        // numbers are sent as strings.
        Iterator iterator = map.entrySet().iterator();
        int state = 2;
        entryLoop:
        while (true) {
            switch (state) {
                case 0:
                    break entryLoop;
                case 1:
                    Map.Entry<String, ?> entry = (Map.Entry) iterator.next();
                    eventObject.put(entry.getKey(), String.valueOf(entry.getValue()));
                    state = 2;
                    break;
                case 2:
                    state = iterator.hasNext() ? 1 : 0;
                    break;
                default:
                    break;
            }
        }
        params.put(decodeString(54, 15, 79), eventObject.toString());
        // Environment entries are added after the fixed params and the event JSON, so any matching
        // key replaces those values.
        addShortEnvData(sdkContext, params);
        SessionData sessionData = sdkContext.getSessionData();
        // The session id and timestamp are read from the context's session data at the time of the
        // call.
        SessionRequest sessionRequest = new SessionRequest(sessionData.getSessionId(), sessionData.getTimestamp(), params);
        JSONObject serializedEvent = EventSerializer.serialize(sessionRequest);
        JSONArray array = new JSONArray();
        array.put(serializedEvent);
        JSONObject body = new JSONObject();
        JSONObject headersJson = new JSONObject(headers);
        // The body holds the headers object and a one-element array with the serialized session
        // request, and it is sent as a single string parameter.
        body.put(decodeString(165, 4, 47), headersJson);
        body.put(decodeString(17, 6, 61), array);
        RequestParams2 requestParams = new RequestParams2();
        String bodyJson = body.toString();
        requestParams.put(decodeString(148, 7, 44), bodyJson);
        requestSender.send(sdkContext.getRequestConfig().getUrl(), requestParams.build(), new ResponseCallback3());
    }

    public static void sendEventData(SdkContext sdkContext, RequestSender requestSender, Map map) throws JSONException {
        buildAndSendEvent(sdkContext, requestSender, map);
    }

    public static void incrementCounter(SdkContext sdkContext, String key) {
        if (shouldSkip(sdkContext)) {
            return;
        }
        // A count attempted before reportOnce has set the flag is refused with warning code 3502,
        // and nothing is stored.
        if (!started.get()) {
            AdLogger2 logger = sdkContext.getLogger();
            ErrorDetails errorDetails = new ErrorDetails(decodeString(84, 16, 101));
            logger.logWarning(decodeString(69, 14, 79), 3502, errorDetails);
            return;
        }
        // The class lock keeps the read, increment and write of a key together against other
        // callers of this method in the process; apply then writes to disk asynchronously.
        synchronized (EventLogger.class) {
            SharedPreferences sharedPreferences = sdkContext.getApplicationContext().getSharedPreferences(ProcessUtils.getProcessSpecificName(decodeString(23, 31, 47), sdkContext), 0);
            // A missing key starts from 0, so the first counted call stores 1.
            int count = sharedPreferences.getInt(key, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int newCount = count + 1;
            editor.putInt(key, newCount).apply();
            if (BuildConfigApi.isDebug()) {
                StringBuilder sb = new StringBuilder();
                int value = 41;
                String message = decodeString(100, 22, value);
                sb.append(message);
                sb.append(key);
                value = 20;
                String message2 = decodeString(182, 13, value);
                sb.append(message2);
                sb.append(newCount);
                sb.toString();
            }
        }
    }

    public static void addShortEnvData(SdkContext sdkContext, Map<String, String> map) {
        Map<String, String> shortEvnData = sdkContext.getEnvironment().getShortEnvData();
        // putAll replaces existing keys in the target map with the environment values.
        map.putAll(shortEvnData);
    }

    // True when the roll falls outside the 1/sampleRate share, or when the rate is not positive.
    @VisibleForTesting
    public static boolean isSampledOut(double roll, int sampleRate) {
        int state;
        boolean result = true;
        state = sampleRate > 0 ? 2 : 5;
        while (true) {
            switch (state) {
                case 2:
                    // For sampleRate 4 the threshold is 0.25, so a roll of 0.1 is kept (false) and
                    // 0.3 is sampled out (true). With rate 1, every roll below 1.0 is kept.
                    state = roll >= ((double) 1) / ((double) sampleRate) ? 3 : 4;
                    break;
                case 3:
                    return result;
                case 4:
                    result = false;
                    state = 3;
                    break;
                case 5:
                    return result;
                default:
                    break;
            }
        }
    }

    public static boolean shouldSkip(SdkContext sdkContext) {
        // Debug builds are never skipped. Otherwise, disabled sampling skips every call, and
        // enabled sampling defers to isSampledOut with the session's sampling value and the
        // configured rate.
        int state = BuildConfigApi.isDebug() ? 2 : 3;
        while (true) {
            switch (state) {
                case 0:
                    break;
                case 1:
                case 3:
                    sdkContext = (SdkContext) sdkContext;
                    state = !SdkSettings.isSamplingEnabled(sdkContext) ? 4 : 5;
                    break;
                case 2:
                    return false;
                case 4:
                    return true;
                case 5:
                    SdkContext sdkContext1 = (SdkContext) sdkContext;
                    return isSampledOut(sdkContext1.getSessionData().getSamplingValue(), SdkSettings.getSamplingRate(sdkContext1));
                default:
                    break;
            }
        }
    }

    // Decodes one entry of the obfuscated string table.
    public static String decodeString(int start, int length, int key) {
        // Each copied byte is XORed with key and 26, so key 0 maps byte 26 to 0, and a zero length
        // yields an empty string.
        byte[] decoded = Arrays.copyOfRange(encodedStrings, start, start + length);
        int index = 0;
        int state = 2;
        decodeLoop:
        while (true) {
            switch (state) {
                case 0:
                    break decodeLoop;
                case 1:
                    decoded[index] = (byte) (decoded[index] ^ key ^ 26);
                    index++;
                    state = 2;
                    break;
                case 2:
                    state = index < decoded.length ? 1 : 0;
                    break;
                default:
                    break;
            }
        }
        return new String(decoded);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{116, 95, 93, 73, 91, 84, 72, 99, 89, 68, 95, 89, 76, 72, 85, 83, 82, 66, 81, 66, 73, 83, 84, 86, 90, 88, 27, 83, 84, 86, 80, 87, 90, 90, 94, 27, 84, 81, 70, 27, 121, 122, 118, 116, 121, 106, 118, 122, 96, 123, 97, 112, 103, 102, 52, 49, 49, 60, 33, 60, 58, 59, 52, 57, 10, 60, 59, 51, 58, 57, 58, 54, 52, 57, 10, 54, 58, 32, 59, 33, 48, 39, 38, 0, 49, 16, 11, 95, 22, 17, 22, 11, 22, 30, 19, 22, 5, 26, 27, 94, 122, 93, 80, 65, 86, 94, 86, 93, 71, 90, 93, 84, 19, 80, 92, 70, 93, 71, 86, 65, 9, 19, 15, 9, 30, 8, 5, 12, 25, 58, 47, 47, 62, 54, 43, 47, 78, 72, 95, 73, 68, 77, 88, 98, 94, 82, 89, 88, 70, 87, 79, 90, 89, 87, 82, 1, 6, 19, 17, 25, 6, 0, 19, 17, 23, 81, 84, 65, 84, 45, 14, 2, 0, 13, 34, 14, 20, 15, 21, 4, 19, 18, 32, 46, 64, 107, 121, 46, 120, 111, 98, 123, 107, 52, 46};
    }
}
