// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/** Keeps the latest accelerometer values in DeviceInfoCollector. */
public final class AccelerometerListener implements SensorEventListener {
    @Override
    public void onSensorChanged(SensorEvent event) { DeviceInfoCollector.sAccelerometerValues = event.values.clone(); }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
