/*
 * Loads metadata about the app's own package once, at construction, and hands it to a family of
 * signal builders that read it through static getters. Each loader queries the PackageManager for
 * this package with its own flag. If the lookup fails, it logs and stores null, and the builders
 * shown check for null and report the signal as unavailable. The create methods each wrap this
 * same instance, so all builders share one snapshot taken when the source was built. Log messages
 * come from a byte table decoded on demand.
 */
package com.facebook.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.util.Log;

import java.util.Arrays;

import javax.annotation.Nullable;

public final class PackageSignalSource extends SignalBase {
    public static final String TAG = PackageSignalSource.class.getSimpleName();
    public final Context context;
    public final SignalConfig config;
    @Nullable
    public final PackageInfo packageInfo;
    @Nullable
    public final PackageManager packageManager;
    @Nullable
    public final ActivityInfo[] activities;
    @Nullable
    public final ServiceInfo[] services;
    @Nullable
    public final String[] requestedPermissions;

    /**
     * loadPackageInfo runs before packageManager is assigned, so it cannot use the field and asks
     * the context directly; the other loaders do the same.
     */
    public PackageSignalSource(Context context, SignalConfig config) {
        super(context, config);
        this.context = context;
        this.config = config;
        this.packageInfo = loadPackageInfo(context);
        this.packageManager = context.getPackageManager();
        this.activities = loadActivities(context);
        this.services = loadServices(context);
        this.requestedPermissions = loadRequestedPermissions(context);
    }

    public static Context getContext(PackageSignalSource source) {
        return source.context;
    }

    @Nullable
    @SuppressLint({"BadMethodUse-android.util.Log.e"})
    private PackageInfo loadPackageInfo(Context context) {
        try {
            // Flag 4096 is PackageManager.GET_PERMISSIONS, so the returned PackageInfo includes
            // requestedPermissions.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 4096);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, decode(0, 27, 103), e);
            return null;
        }
    }

    public static PackageInfo getPackageInfo(PackageSignalSource source) {
        return source.packageInfo;
    }

    public static PackageManager getPackageManager(PackageSignalSource source) {
        return source.packageManager;
    }

    public static SignalConfig getConfig(PackageSignalSource source) {
        return source.config;
    }

    @Nullable
    @SuppressLint({"BadMethodUse-android.util.Log.e"})
    private ActivityInfo[] loadActivities(Context context) {
        try {
            // Flag 1 is GET_ACTIVITIES; the activities array is itself null when the package
            // declares none, which callers see the same as a failed lookup.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 1).activities;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, decode(0, 27, 103), e);
            return null;
        }
    }

    public static ActivityInfo[] getActivities(PackageSignalSource source) {
        return source.activities;
    }

    @Nullable
    @SuppressLint({"BadMethodUse-android.util.Log.e"})
    private ServiceInfo[] loadServices(Context context) {
        try {
            // Flag 4 is GET_SERVICES; as with activities, a package without services leaves this
            // null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 4).services;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, decode(0, 27, 103), e);
            return null;
        }
    }

    public static ServiceInfo[] getServices(PackageSignalSource source) {
        return source.services;
    }

    @Nullable
    @SuppressLint({"BadMethodUse-android.util.Log.e"})
    private String[] loadRequestedPermissions(Context context) {
        try {
            // A separate lookup with the GET_PERMISSIONS flag; requestedPermissions is null when
            // the manifest requests none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 4096).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, decode(0, 27, 103), e);
            return null;
        }
    }

    public static String[] getRequestedPermissions(PackageSignalSource source) {
        return source.requestedPermissions;
    }

    /**
     * Each call returns a new builder bound to this source; the builders read the fields fixed at
     * construction.
     */
    public final ResultBuilder createServiceNamesSignal() {
        return new ServiceNamesSignal(this);
    }

    public final ResultBuilder createActivityNamesSignal() {
        return new ActivityNamesSignal(this);
    }

    public final ResultBuilder createPackageNameSignal() {
        return new PackageNameSignal(this);
    }

    public final ResultBuilder createInstallerNameSignal() {
        return new InstallerNameSignal(this);
    }

    public final ResultBuilder createFirstInstallTimeSignal() {
        return new FirstInstallTimeSignal(this);
    }

    public final ResultBuilder createLastUpdateTimeSignal() {
        return new LastUpdateTimeSignal(this);
    }

    public final ResultBuilder createVersionNameSignal() {
        return new VersionNameSignal(this);
    }

    public final ResultBuilder createTargetSdkSignal() {
        return new TargetSdkSignal(this);
    }

    public final ResultBuilder createVersionSignal() {
        return new VersionSignal(this);
    }

    public final ResultBuilder createApplicationLabelSignal() {
        return new ApplicationLabelSignal(this);
    }

    public final ResultBuilder createApplicationFlagsSignal() {
        return new ApplicationFlagsSignal(this);
    }

    public final ResultBuilder createDataDirectorySignal() {
        return new DataDirectorySignal(this);
    }

    public final ResultBuilder createSourceDirectorySignal() {
        return new SourceDirectorySignal(this);
    }

    public final ResultBuilder createSignaturesSignal() {
        return new SignaturesSignal(this);
    }

    public final ResultBuilder createSharedUserIdSignal() {
        return new SharedUserIdSignal(this);
    }

    public final ResultBuilder createPermissionsSignal() {
        return new PermissionsSignal(this);
    }

    public final ResultBuilder createInstallLocationSignal() {
        return new InstallLocationSignal(this);
    }

    public final ResultBuilder createUidSignal() {
        return new UidSignal(this);
    }

    public final ResultBuilder createProcessNameSignal() {
        return new ProcessNameSignal(this);
    }

    /**
     * Filled by the static initializer before any decode call; it is shared by all instances and
     * is not final, so reassigning it changes every later decode.
     */
    public static byte[] encodedBytes;

    // Decodes a slice of the obfuscated byte table into a string.
    public static String decode(int offset, int count, int offsetKey) {
        byte[] source = encodedBytes;
        // Copies the slice so the shared table is never altered. If offset plus count runs past
        // the table's end, Arrays.copyOfRange pads with zero bytes, while an offset beyond the end
        // throws.
        byte[] bytes = Arrays.copyOfRange(source, offset, count + offset);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is shifted down by the key and then by 72, and the cast wraps the result
            // into a signed byte.
            bytes[i] = (byte) ((bytes[i] - offsetKey) - 72);
        }
        // Uses the platform default charset to turn the bytes into text.
        return new String(bytes);
    }

    public static void initEncodedBytes() {
        encodedBytes = new byte[]{-4, 24, 34, 34, 24, 29, 22, -49, -1, 16, 18, 26, 16, 22, 20, -49, -1, 20, 33, 28, 24, 34, 34, 24, 30, 29, 34};
    }

    static {
        // Runs once at class load, so the log messages in the loaders can be decoded even during
        // the constructor.
        initEncodedBytes();
    }

}
