/*
 * Signal source built around the platform TelephonyManager, which the constructor fetches once
 * using a service name decoded from the local table. Each create method returns a new
 * ResultBuilder bound to this provider, and the static getTelephonyManager accessor exposes the
 * provider's manager. getCellSignalLevel turns a CellInfo of one of four radio kinds into the
 * platform's signal level.
 */
package com.facebook.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import java.util.Arrays;

public final class TelephonyProvider extends SignalBase {
    public static byte[] encodedStrings;
    /**
     * Assigned once in the constructor and never reassigned.
     */
    public final TelephonyManager telephonyManager;

    static {
        initEncodedStrings();
    }

    public TelephonyProvider(Context context, SignalConfig signalConfig) {
        super(context, signalConfig);
        // The cast relies on the decoded name selecting the telephony system service.
        this.telephonyManager = (TelephonyManager) context.getSystemService(decodeString(0, 5, 122));
    }

    public static int getCellSignalLevel(CellInfo cellInfo) {
        // A null argument is rejected before any type check.
        if (cellInfo == null) {
            throw new NullPointerException();
        }
        // CellSignalStrength.getLevel requires API 18 (JELLY_BEAN_MR2); on older releases the
        // method throws UnsupportedOperationException with no message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // The checks run in the order CDMA, GSM, LTE, WCDMA and each returns the coarse
            // platform level from 0 to 4; any other CellInfo subclass throws, with its simple
            // class name as the message.
            if (cellInfo instanceof CellInfoCdma) {
                return ((CellInfoCdma) cellInfo).getCellSignalStrength().getLevel();
            }
            if (cellInfo instanceof CellInfoGsm) {
                return ((CellInfoGsm) cellInfo).getCellSignalStrength().getLevel();
            }
            if (cellInfo instanceof CellInfoLte) {
                return ((CellInfoLte) cellInfo).getCellSignalStrength().getLevel();
            }
            if (cellInfo instanceof CellInfoWcdma) {
                return ((CellInfoWcdma) cellInfo).getCellSignalStrength().getLevel();
            }
            throw new UnsupportedOperationException(cellInfo.getClass().getSimpleName());
        }
        throw new UnsupportedOperationException();
    }

    public static int getSignalLevel(CellInfo cellInfo) {
        // Delegates directly, so it throws the same exceptions as getCellSignalLevel.
        return getCellSignalLevel(cellInfo);
    }

    public static TelephonyManager getTelephonyManager(TelephonyProvider telephonyProvider) {
        return telephonyProvider.telephonyManager;
    }

    /**
     * Each create call builds a new probe on every call, with nothing cached.
     */
    public final ResultBuilder createProbeF() {
        return new CellProbeF(this);
    }

    @SuppressLint({"MissingPermission", "CatchGeneralException"})
    public final ResultBuilder createProbeG() {
        return new CellProbeG(this);
    }

    public final ResultBuilder createProbeK() {
        return new CellProbeK(this);
    }

    public final ResultBuilder createProbeL() {
        return new CellProbeL(this);
    }

    public final ResultBuilder createProbeJ() {
        return new CellProbeJ(this);
    }

    public final ResultBuilder createProbeI() {
        return new CellProbeI(this);
    }

    public final ResultBuilder createProbeO() {
        return new CellProbeO(this);
    }

    public final ResultBuilder createProbeC() {
        return new CellProbeC(this);
    }

    public final ResultBuilder createProbeM() {
        return new CellProbeM(this);
    }

    public final ResultBuilder createProbeN() {
        return new CellProbeN(this);
    }

    public final ResultBuilder createProbeD() {
        return new CellProbeD(this);
    }

    public final ResultBuilder createProbeE() {
        return new CellProbeE(this);
    }

    @SuppressLint({"MissingPermission", "CatchGeneralException"})
    public final ResultBuilder createProbeH() {
        // Unlike the other create methods, this one returns a NetworkTypeSignal rather than a
        // CellProbe class.
        return new NetworkTypeSignal(this);
    }

    // Decodes a string stored in the encoded table.
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Decodes by XORing each byte with both the key and 0x43.
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x43);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        // Five bytes, exactly the slice that the constructor decodes.
        encodedStrings = new byte[]{73, 81, 86, 87, 92};
    }
}
