/*
 * Collects device readings into the shared INFO map: free storage, available and total memory,
 * battery percentage and charging state, plus the latest accelerometer and gyroscope samples.
 * start records memory and battery, then lazily obtains the sensor manager and two default sensors
 * and registers one listener for each; the stop methods unregister them. All state is static and
 * shared: sensor setup and teardown synchronize on the class, INFO is a ConcurrentHashMap, and the
 * sample arrays are volatile. getAnalogInfo returns a fresh copy of INFO merged with the current
 * samples.
 */
package com.facebook.ads.redexgen.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.annotation.Nullable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class DeviceInfoCollector {
  // The encoded strings must be ready before NAMES is built below.
  static {
    initEncodedStrings();
  }

  @Nullable
  public static SensorManager sSensorManager = null;
  @Nullable
  public static Sensor sSensorAccelerometer = null;
  @Nullable
  public static Sensor sSensorGyroscope = null;
  /**
   * Keys are decoded strings and values are stored as text; each record call overwrites its
   * entries, and nothing here removes them.
   */
  public static Map<String, String> INFO = new ConcurrentHashMap<>();
  /**
   * Three suffixes appended to the sensor key prefixes, one per sample component; building them
   * needs encodedStrings already filled by the static block above.
   */
  public static String[] NAMES = {decode(
      77, 1, 115), decode(60, 1, 125), decode(59, 1, 120)};
  /**
   * Volatile so a reader sees the latest array reference set through the setters without locking.
   */
  @Nullable
  public static volatile float[] sGyroscopeValues;
  @Nullable
  public static volatile float[] sAccelerometerValues;
  @Nullable
  public static SensorEventListener sSensorListener;
  @Nullable
  public static SensorEventListener sSensorListenerGyroscope;
  @Nullable
  public static String getStorageInfo() {
    return sStorageInfo.get();
  }
  /**
   * Returns a new HashMap, so callers can change it without touching INFO.
   */
  public static Map<String, String> getAnalogInfo() {
    final Map<String, String> map = new HashMap<>();
    map.putAll(INFO);
    addSensorValues(map);
    return map;
  }
  public static void stopAccelerometer() {
    unregisterAccelerometer();
  }
  public static void stopGyroscope() {
    unregisterGyroscope();
  }
  /**
   * Synchronized with start so the listener is not cleared mid-registration; clearing it lets a
   * later start register a fresh listener.
   */
  public static void unregisterAccelerometer() {
    synchronized (DeviceInfoCollector.class) {
      if (sSensorManager != null) {
        sSensorManager.unregisterListener(sSensorListener);
      }
      sSensorListener = null;
    }
  }
  public static void unregisterGyroscope() {
    synchronized (DeviceInfoCollector.class) {
      if (sSensorManager != null) {
        sSensorManager.unregisterListener(sSensorListenerGyroscope);
      }
      sSensorListenerGyroscope = null;
    }
  }
  /**
   * Last free-storage figure as text; null until recordStorage runs.
   */
  public static final AtomicReference<String> sStorageInfo =
      new AtomicReference<>();
  public static void recordStorage(final Context context) {
    final StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());

    long blockSize = statFs.getBlockSize();

    // blockSize is a long, so the product is computed in long: 1,000,000 blocks of 4096 bytes give
    // 4096000000, which would not fit in an int.
    final String s = String.valueOf(statFs.getAvailableBlocks() * blockSize);
    sStorageInfo.set(s);
    INFO.put(decode(5, 10, 65), s);
  }
  public static void recordMemory(final Context context) {
    final ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
    final ActivityManager activityManager = (ActivityManager) context
        .getSystemService(decode(134, 8, 7));
    activityManager.getMemoryInfo(mi);

    // Available memory is always recorded; total memory only from API 16, where that field exists.
    INFO.put(decode(61, 16, 64), String.valueOf(mi.availMem));
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      INFO.put(decode(88, 12, 35), String.valueOf(mi.totalMem));
    }
  }
  public static void recordBattery(final SdkContext sdkContext) {
    final Intent batteryStatus;
    try {
      // A null receiver registers nothing; the call just returns the current sticky intent for the
      // decoded action, or null.
      batteryStatus = sdkContext.registerReceiver(null,
          new IntentFilter(decode(21, 37, 19)));
    } catch (final IllegalArgumentException iae) {
      sdkContext.getEventLogger().logError(
          decode(100, 7, 127),
          EventType.BATTERY_INFO_ERROR,
          new ErrorDetails(iae));
      return;
    }
    if (batteryStatus == null) {
      return;
    }
    final int batteryLevel = batteryStatus
        .getIntExtra(decode(0, 5, 38), -1);
    final int batteryChargePercentage = batteryStatus
        .getIntExtra(decode(121, 5, 3), -1);

    final int acPower = batteryStatus
        .getIntExtra(decode(149, 6, 19), -1);
    // Charging is flagged only for the values 2 and 5; a missing extra gives -1, which counts as
    // not charging.
    final boolean batteryIsChargingOrFull =
        acPower == 2 || acPower == 5;
    float percentageRemaining = 0.0F;
    // A missing or zero divisor leaves 0.0 and avoids dividing by zero; otherwise 45 over 50 gives
    // 45 / 50.0 * 100 = 90.0.
    if (batteryChargePercentage > 0) {
      percentageRemaining = batteryLevel / (float) batteryChargePercentage * 100;
    }
    INFO.put(decode(142, 7, 115), String.valueOf(percentageRemaining));
    INFO.put(
        decode(126, 8, 6),
        batteryIsChargingOrFull
            ? decode(58, 1, 32)
            : decode(78, 1, 62));
  }

  public static void start(final SdkContext sdkContext) {
    synchronized (DeviceInfoCollector.class) {
      recordMemory(sdkContext);
      recordBattery(sdkContext);

      // Without a sensor manager the method returns after the memory and battery records, so a
      // later start tries again.
      if (sSensorManager == null) {
        sSensorManager =
            (SensorManager) sdkContext.getSystemService(decode(15, 6, 78));
        if (sSensorManager == null) {
          return;
        }
      }

      if (sSensorAccelerometer == null) {
        sSensorAccelerometer = sSensorManager
            .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
      }
      if (sSensorGyroscope == null) {
        sSensorGyroscope = sSensorManager
            .getDefaultSensor(Sensor.TYPE_GYROSCOPE);
      }

      // The listener is created once and kept even when the device lacks the sensor, so later
      // start calls do not register it again until unregisterAccelerometer clears it.
      if (sSensorListener == null) {
        sSensorListener = new AccelerometerListener();
        if (sSensorAccelerometer != null) {
          sSensorManager.registerListener(
              sSensorListener, sSensorAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
      }
      if (sSensorListenerGyroscope == null) {
        sSensorListenerGyroscope = new GyroscopeListener();
        if (sSensorGyroscope != null) {
          sSensorManager.registerListener(
              sSensorListenerGyroscope, sSensorGyroscope, SensorManager.SENSOR_DELAY_NORMAL);
        }
      }
    }
  }

  public static void addSensorValues(final Map<String, String> map) {
    // Each volatile field is read once into a local, so a concurrent setter cannot swap the array
    // between the null check and the loop.
    final float[] sensorValues = sAccelerometerValues;
    final float[] sensorValuesGyro = sGyroscopeValues;

    int length;

    if (sensorValues != null) {
      // At most three entries per sensor because NAMES has three names; a shorter array writes
      // fewer keys and extra components are ignored.
      length = Math.min(NAMES.length, sensorValues.length);
      for (int i = 0; i < length; i++) {
        map.put(decode(107, 14, 115) + NAMES[i], String.valueOf(sensorValues[i]));
      }
    }

    if (sensorValuesGyro != null) {
      length = Math.min(NAMES.length, sensorValuesGyro.length);
      for (int i = 0; i < length; i++) {
        map.put(decode(79, 9, 0) + NAMES[i], String.valueOf(sensorValuesGyro[i]));
      }
    }
  }
  /**
   * Keeps the caller's array by reference, without copying, and returns it unchanged.
   */
  public static float[] setAccelerometerValues(@Nullable final float[] values) {
    sAccelerometerValues = values;
    return values;
  }
  public static float[] setGyroscopeValues(@Nullable final float[] values) {
    sGyroscopeValues = values;
    return values;
  }

  /**
   * Takes key bytes from index size and XORs each with val ^ 10; for decode(77, 1, 115) the one
   * byte at index 77 is XORed with 121.
   */
  public static String decode(int size, int key, int val) {
    byte[] mTypeFace = Arrays.copyOfRange(encodedStrings, size, size + key);
    for (int i = 0; i < mTypeFace.length; ++i) {
      mTypeFace[i] = (byte) (mTypeFace[i] ^ (val ^ 10));
    }
    return new String(mTypeFace);
  }
  /**
   * Declared without an initializer after the static block, so the array that block assigned is
   * not reset when this declaration is reached.
   */
  public static byte[] encodedStrings;
  public static void initEncodedStrings() {
    encodedStrings = new byte[]{64, 73, 90, 73, 64, 45, 57, 46, 46, 20,
        56, 59, 42, 40, 46, 55, 33, 42, 55, 43, 54, 120, 119, 125, 107, 118,
        112, 125, 55, 112, 119, 109, 124, 119, 109, 55, 120, 122, 109, 112,
        118, 119, 55, 91, 88, 77, 77, 92, 75, 64, 70, 90, 81, 88, 87, 94, 92,
        93, 27, 8, 14, 43, 60, 43, 35, 38, 43, 40, 38, 47, 21, 39, 47, 39, 37,
        56, 51, 1, 4, 120, 101, 126, 107, 126, 99, 101, 100, 85, 93, 70, 93,
        72, 69, 118, 68, 76, 68, 70, 91, 80, 18, 16, 27, 16, 7, 28, 22, 24, 26,
        26, 28, 21, 28, 11, 22, 20, 28, 13, 28, 11, 38, 122, 106, 104, 101,
        108, 111, 100, 109, 126, 107, 101, 98, 107, 108, 110, 121, 100, 123,
        100, 121, 116, 27, 24, 13, 13, 28, 11, 0, 106, 109, 120, 109, 108, 106};
  }
}
