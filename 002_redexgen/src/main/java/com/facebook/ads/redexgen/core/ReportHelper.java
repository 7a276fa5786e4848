/*
 * Packs the figures of one network request into a JSON object and logs them as a NETWORK_REQUEST
 * event through the SDK context's event logger. logEvent builds the parameters with buildParams
 * and attaches them to an ErrorDetails at level 1; every key and message comes from decode over
 * encodedStrings.
 */
package com.facebook.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportHelper {
  public static byte[] encodedStrings;

  static {
    initEncodedStrings();
  }

  public ReportHelper() {
  }

  public static JSONObject buildParams(
      SdkContext sdkContext,
      long bytes,
      long time,
      long elapsedTime,
      long totalTime,
      int responseCode,
      @Nullable Exception exception) {
    JSONObject params = new JSONObject();
    try {
      params.put(decode(21, 10, 120), bytes);
      // Divided by 1000.0, so a time of 2500 is stored as 2.5.
      params.put(decode(31, 8, 98), time / 1000.0D);
      params.put(decode(78, 12, 84), elapsedTime);
      params.put(decode(67, 11, 11), totalTime);
      params.put(decode(44, 16, 33), responseCode);
      // Added only when an exception is given; a null message leaves the key out, since
      // JSONObject.put with a null value removes the name.
      if (exception != null) {
        params.put(decode(39, 5, 98), exception.getMessage());
      }
    } catch (JSONException e) {
      // The failure is logged and the parameters added so far are still returned.
      sdkContext.getEventLogger().logException(e);
    }
    return params;
  }

  public static void logEvent(
      SdkContext sdkContext,
      long bytes,
      long time,
      long elapsedTime,
      long totalTime,
      int responseCode,
      @Nullable Exception exception) {
    ErrorDetails errorDetails = new ErrorDetails(decode(0, 21, 60));
    errorDetails.setLevel(1);
    errorDetails.setExtraData(
        buildParams(sdkContext, bytes, time, elapsedTime, totalTime, responseCode, exception));
    sdkContext.getEventLogger().logEvent(
        decode(60, 7, 99),
        EventType.NETWORK_REQUEST,
        errorDetails);
  }
  /**
   * XORs each of the key bytes from index size with val ^ 40; decode(21, 10, 120) uses 120 ^ 40 =
   * 80.
   */
  public static String decode(int size, int key, int val) {
    byte[] mTypeFace = Arrays.copyOfRange(encodedStrings, size, size + key);
    for (int i = 0; i < mTypeFace.length; ++i) {
      mTypeFace[i] = (byte) (mTypeFace[i] ^ (val ^ 40));
    }
    return new String(mTypeFace);
  }
  public static void initEncodedStrings() {
    encodedStrings = new byte[]{88, 123, 115, 115, 125, 122, 115, 52, 90,
        113, 96, 99, 123, 102, 127, 52, 81, 98, 113, 122, 96, 35, 36, 49, 34,
         36, 15, 36, 57, 61, 53, 46, 63, 56, 43, 62, 35, 37, 36, 47, 56, 56,
        37, 56, 97, 125, 125, 121, 86, 122, 125, 104, 125, 124, 122, 86, 106,
        102, 109, 108, 37, 46, 63, 60, 36, 57, 32, 86, 83, 79, 76, 66, 71,
        124, 80, 74, 89, 70, 12, 29, 5, 16, 19, 29, 24, 35, 15, 21, 6, 25};
  }
}
