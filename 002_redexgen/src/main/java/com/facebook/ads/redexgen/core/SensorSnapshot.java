/*
 * Captures the fixed properties of one hardware Sensor into immutable fields and exposes them as a
 * JSON object, a rough size estimate and a tolerance-based equality check. The JSON keys are
 * decoded from a byte table per instance during field initialisation, so they are ready before the
 * constructor body runs. Values that the running API level cannot supply are stored as 0.
 */
package com.facebook.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.os.Build;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class SensorSnapshot implements SignalValue {
    public final String idKey = decode(18, 2, 52);
    public final String maxDelayKey = decode(0, 3, 65);
    public final String maximumRangeKey = decode(4, 2, 66);
    public final String minDelayKey = decode(14, 3, 80);
    public final String nameKey = decode(10, 1, 54);
    public final String powerKey = decode(3, 1, 67);
    public final String resolutionKey = decode(9, 1, 4);
    public final String typeKey = decode(17, 1, 3);
    public final String vendorKey = decode(11, 3, 126);
    public final String versionKey = decode(6, 3, 19);
    public final int maxDelay;
    public final float maximumRange;
    public final int minDelay;
    public final String name;
    public final float power;
    public final float resolution;
    public final int sensorId;
    public final int type;
    public final String vendor;
    public final int version;

    public SensorSnapshot(Sensor sensor) {
        // Sensor.getId exists only from API 24; older devices record 0.
        this.sensorId = Build.VERSION.SDK_INT < 24 ? 0 : sensor.getId();
        int i = 0;
        // getMaxDelay exists from API 21; below that the 0 held in i is used.
        this.maxDelay = Build.VERSION.SDK_INT >= 21 ? sensor.getMaxDelay() : i;
        this.maximumRange = sensor.getMaximumRange();
        this.minDelay = sensor.getMinDelay();
        this.name = sensor.getName();
        this.power = sensor.getPower();
        this.resolution = sensor.getResolution();
        this.type = sensor.getType();
        this.vendor = sensor.getVendor();
        this.version = sensor.getVersion();
    }

    @Override
    @SuppressLint({"CatchGeneralException"})
    public final JSONObject toJson() throws JSONException {
        JSONObject output = new JSONObject();
        try {
            output.put(this.idKey, this.sensorId);
            output.put(this.maxDelayKey, this.maxDelay);
            // The float fields are widened to double because JSONObject.put has no float overload.
            output.put(this.maximumRangeKey, (double) this.maximumRange);
            output.put(this.minDelayKey, this.minDelay);
            output.put(this.nameKey, this.name);
            output.put(this.powerKey, (double) this.power);
            output.put(this.resolutionKey, (double) this.resolution);
            output.put(this.typeKey, this.type);
            output.put(this.vendorKey, this.vendor);
            output.put(this.versionKey, this.version);
        } catch (Throwable t) {
            ErrorReporter2.report(t);
        }
        return output;
    }

    @Override
    public final int getApproximateSize() {
        // Counts each key's length, plus 4 for each numeric value and the actual character count
        // for the name and vendor strings; a sensor named "abc" adds 3 on top of the name key's
        // length.
        return this.idKey.length() + 4 + this.maxDelayKey.length() + 4 + this.maximumRangeKey.length() + 4 + this.minDelayKey.length() + 4 + this.nameKey.length() + this.name.length() + this.powerKey.length() + 4 + this.resolutionKey.length() + 4 + this.typeKey.length() + 4 + this.vendorKey.length() + this.vendor.length() + this.versionKey.length() + 4;
    }

    @Override
    public final boolean isEquivalentTo(Object o) {
        // The cast throws ClassCastException for any other type, so only snapshots can be compared
        // with each other.
        SensorSnapshot other = (SensorSnapshot) o;
        // Int fields must match exactly, while range, power and resolution count as equal when
        // they differ by less than the configured tolerance; for example, 10.0 and 10.0004 match
        // if the tolerance exceeds 0.0004.
        if (this.sensorId == other.sensorId && this.maxDelay == other.maxDelay && Math.abs(this.maximumRange - other.maximumRange) < SignalConfig.getTolerance() && this.minDelay == other.minDelay && ByteCodec.equalStrings(this.name, other.name) && Math.abs(this.power - other.power) < SignalConfig.getTolerance() && Math.abs(this.resolution - other.resolution) < SignalConfig.getTolerance() && this.type == other.type && ByteCodec.equalStrings(this.vendor, other.vendor) && this.version == other.version) {
            return true;
        }
        return false;
    }
    public static byte[] encodedBytes;

    // Decodes a slice of the obfuscated byte table into a string.
    public static String decode(int offset, int count, int offsetKey) {
        byte[] source = encodedBytes;
        byte[] bytes = Arrays.copyOfRange(source, offset, count + offset);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((bytes[i] ^ offsetKey) ^ 79);
        }
        return new String(bytes);
    }

    public static void initEncodedBytes() {
        encodedBytes = new byte[]{99, 111, 106, 124, 96, 127, 42, 57, 46, 57, 23, 71, 84, 95, 114, 118, 123, 56, 18, 31};
    }

    static {
        initEncodedBytes();
    }

}
