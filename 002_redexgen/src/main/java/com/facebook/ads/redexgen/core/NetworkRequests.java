/*
 * Builds request senders for the ad SDK. buildRequestConfig logs an error event if markInitialized
 * has not run, then sets timeouts, retry settings and the optional interceptor. buildSender adds
 * the two static entry sets when the configured URL prefix lacks a given suffix, and applies
 * NetworkOverrides when they are set; buildBasicSender does neither. Strings come from a byte
 * table decoded by subtracting the key and 90, and the static block fills it before the sets are
 * built.
 */
package com.facebook.ads.redexgen.core;

import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.ads.internal.api.BuildConfigApi;
import com.facebook.ads.internal.settings.AdInternalSettings;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NetworkRequests {
    public static byte[] encodedStrings;
    /**
     * Filled once during class initialization: one decoded entry here and four in the secondary
     * set.
     */
    public static final Set<String> primaryEntries;
    public static final Set<String> secondaryEntries;
    public static final AtomicBoolean initialized;

    /**
     * Read and written only while holding the NetworkRequests class lock, so a sender being built
     * sees a complete assignment.
     */
    @Nullable
    public static NetworkInterceptor interceptor;

    // Decodes a slice of the encoded string table
    public static String decodeString(int i, int i2, int i3) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, i, i + i2);
        for (int i4 = 0; i4 < copyOfRange.length; i4++) {
            // Byte arithmetic wraps, and the cast keeps each result in byte range.
            copyOfRange[i4] = (byte) ((copyOfRange[i4] - i3) - 90);
        }
        return new String(copyOfRange);
    }

    public static void initStrings() {
        encodedStrings = new byte[]{-89, -19, -19, -82, -69, -90, -73, -49, -23, -56, -88, -27, -50, -85, -30, -28, -38, -31, -88,
                -34, -19, -26, -88, -53, -27, -23, -31, -77, -128, 72, 67, 46, 6, 27, 38, 66, 38, 62, 23, 13, 36, 9, 42,
                42, 41, 56, 23, 68, 35, 70, 26, 28, 12, 64, 58, 37, 17, -34, -15, -13, -15, -30, -49, -6, 7, -13, -5,
                -3, -28, -1, -60, 13, -6, -18, -21, -3, 7, 18, -18, -31, -50, 2, 9, 0, -26, -42, -93, 64, 55, 70, 73,
                65, 68, 61, -50, -42, -33, -35, -39, -50, -37, -46, -52, -38, -36, -47, -46, -52, -36, -37, -30, -7, 8,
                11, 3, 6, -1, -3, 2, -5, -76, -10, -7, -6, 3, 6, -7, -76, -3, 2, -3, 8, -75, 7, -11, -3, 22, 57, 10, -7,
                62, 17, 8, 41, 49, 46, -7, 55, 53, 57, 62, 54, 6, 10, 40, 63, 29, 20, 42, 6, 2, -49, 4, 73, 56, -112,
                -55, -88, -45, -57, -85, -48, -61, -54, -49, -53, -120, -76, -54, -61, -95, -59, -45, -49, -113, -58,
                -77, -59, -116, -42, -81, -48, -102, 103};
    }

    public static RequestSender getBasicSender(SdkContext sdkContext) {
        // Always builds an enabled sender; buildBasicSender takes the flag for callers that need a
        // disabled one.
        return buildBasicSender(true, sdkContext);
    }

    public static RequestSender getSender(SdkContext sdkContext) {
        return buildSender(true, sdkContext);
    }

    public static RequestSender buildSender(boolean z, SdkContext sdkContext) {
        SenderConfigBuilder builder = new SenderConfigBuilder();
        RequestConfigBuilder config = buildRequestConfig(sdkContext);
        // When the prefix matches, the sender is built without either entry set.
        if (!hasMatchingUrlPrefix()) {
            builder.setSecondaryEntries(secondaryEntries);
            builder.setPrimaryEntries(primaryEntries);
        }
        // The override is applied to the builder after the timeout and retry settings and before
        // build is called.
        if (NetworkOverrides.isSet()) {
            config.applyOverride(NetworkOverrides.get());
        }
        return SenderFactory.getInstance().createSender(builder.setRequestConfig(config.build()).setEnabled(z).setDebug(BuildConfigApi.isDebug()).build(), sdkContext.getEventLogger(), ThreadPools.getDefault());
    }

    public static RequestSender buildBasicSender(boolean z, SdkContext sdkContext) {
        return SenderFactory.getInstance().createSender(new SenderConfigBuilder().setEnabled(z).setRequestConfig(buildRequestConfig(sdkContext).build()).setDebug(BuildConfigApi.isDebug()).build(), sdkContext.getEventLogger(), ThreadPools.getDefault());
    }

    public static RequestConfigBuilder buildRequestConfig(SdkContext sdkContext) {
        checkInitialized(sdkContext);
        RequestConfigBuilder config = new RequestConfigBuilder();
        // A matching URL prefix gets fixed, longer timeouts
        if (hasMatchingUrlPrefix()) {
            config.setConnectTimeout(360000).setReadTimeout(120000);
        } else {
            config.setConnectTimeout(AdConfigChecks.getConnectTimeout(sdkContext)).setReadTimeout(AdConfigChecks.getReadTimeout(sdkContext));
        }
        // Retry count, delay and backoff come from the ad config in both timeout branches.
        config.setMaxRetries(AdConfigChecks.getMaxRetries(sdkContext)).setRetryDelay(AdConfigChecks.getRetryDelay(sdkContext)).setRetryBackoff(AdConfigChecks.getRetryBackoff(sdkContext));
        synchronized (NetworkRequests.class) {
            // The instanceof test also rules out null, so with no interceptor set the config is
            // left without one.
            if (interceptor != null && (interceptor instanceof NetworkInterceptor)) {
                config.setInterceptor(interceptor);
            }
        }
        return config;
    }

    public static void markInitialized() {
        initialized.set(true);
    }

    public static void checkInitialized(SdkContext sdkContext) {
        if (!initialized.get()) {
            // This only logs, and building carries on even when initialization has not happened.
            sdkContext.getEventLogger().logError(decodeString(87, 7, 120), EventType.SDK_NOT_INITIALIZED, new ErrorDetails(decodeString(110, 23, 58)));
        }
    }

    public static void setInterceptor(NetworkInterceptor networkInterceptor) {
        synchronized (NetworkRequests.class) {
            interceptor = networkInterceptor;
        }
    }

    public static boolean isSystemSettingEnabled(SdkContext sdkContext) {
        // Below API 17 the flag is read from Settings.System, and from 17 on from Settings.Global,
        // with the same key. A missing setting defaults to 0 and gives false.
        if (Build.VERSION.SDK_INT < 17) {
            return Settings.System.getInt(sdkContext.getContentResolver(), decodeString(94, 16, 19), 0) != 0;
        }
        return Settings.Global.getInt(sdkContext.getContentResolver(), decodeString(94, 16, 19), 0) != 0;
    }

    public static boolean hasMatchingUrlPrefix() {
        String urlPrefix = AdInternalSettings.getUrlPrefix();
        // TextUtils.isEmpty covers both null and empty prefixes, so endsWith never runs on null.
        return !TextUtils.isEmpty(urlPrefix) && urlPrefix.endsWith(decodeString(162, 3, 124));
    }

    static {
        // Must come first, because every decodeString call below reads the table it fills.
        initStrings();
        HashSet hashSet = new HashSet();
        primaryEntries = hashSet;
        hashSet.add(decodeString(0, 29, 28));
        HashSet hashSet2 = new HashSet();
        secondaryEntries = hashSet2;
        hashSet2.add(decodeString(29, 29, 122));
        secondaryEntries.add(decodeString(165, 29, 3));
        secondaryEntries.add(decodeString(133, 29, 107));
        secondaryEntries.add(decodeString(58, 29, 63));
        // Starts false until markInitialized sets it.
        initialized = new AtomicBoolean();
    }
}
