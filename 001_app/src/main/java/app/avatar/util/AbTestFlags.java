package app.avatar.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.di.BaseApplication;
import app.utils.TextFilterUtils;
import app.coin.price.CoinViewModel;

/**
 * Process-wide state of the remote A/B tests. Most fields are once-only flags: a caller reads a
 * test value from IssueBridge the first time, then sets its flag so later calls skip the read.
 * The test values themselves start at the control group's answers.
 */
public final class AbTestFlags {

    private AbTestFlags() {
    }

    public static boolean initialized;
    public static boolean issueTested;
    public static boolean homepageTestChecked;
    public static boolean homepageTestEnabled;
    public static boolean homepageTestInitialized;
    public static boolean homepageTestFetched;
    public static boolean homepageTestQueried;
    public static boolean homepageTestReported;
    public static boolean homepageTestLogged;
    public static boolean homepageChecked;
    public static boolean enableHomepageTest;
    public static boolean isHomepageTestEnabled;
    public static boolean functionChecked;
    /** Set once the editor has checked whether ads are enabled for its banner. */
    public static boolean bannerChecked;
    public static boolean configAccessed;
    public static boolean accessed;
    public static boolean queried;
    public static boolean forced;
    public static boolean loaded;
    public static boolean newVersionEnabled;
    /** Set once the coin-insufficient test's group property has been read. */
    public static boolean groupLogged;
    private static boolean homepageTestDone;

    /** The preferences that App Center keeps its settings in. */
    public static final SharedPreferences preferences =
            BaseApplication.instance.getSharedPreferences("AppCenter", Context.MODE_PRIVATE);

    public static boolean isHomepageTestDone() {
        return homepageTestDone;
    }

    public static void setHomepageTestDone(boolean done) {
        homepageTestDone = done;
    }

    /** Home popups are held back in this test group; the control group shows them. */
    public static boolean isPopupDisabled() {
        return false;
    }

    /** The tested variant is on; the control group has it off. */
    public static boolean isEnabled() {
        return false;
    }

    /** The user has an active subscription, so no subscription offer is counted or shown. */
    public static boolean isActive() {
        return CoinViewModel.Companion.getInstance().isVipActive();
    }

    public static boolean isDisabled() {
        return isActive();
    }

    /** The factor on the coins given for a new avatar; 1 in the control group. */
    public static float coinMultiplier() {
        return 1.0f;
    }

    /** Logs a coin-shop or save event to the price test. */
    public static void record(String event) {
        TextFilterUtils.INSTANCE.logEvent(event);
    }

    public static void reportSave(String event) {
        TextFilterUtils.INSTANCE.logEvent(event);
    }

    private static final long MAX_MILLIS = Long.MAX_VALUE / 2 - 1;

    /** A millisecond count limited to what a Duration can hold in milliseconds. */
    public static long clampMillis(long millis) {
        return Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, millis));
    }

    public static long clampDuration(long millis) {
        return clampMillis(millis);
    }

    /**
     * Maps four corner points from image pixels to GL positions: x from -1 (left) to 1 (right),
     * y from 1 (top) to -1 (bottom).
     */
    public static void convertVertices(float[] source, float[] destination, float width, float height) {
        for (int i = 0; i + 1 < source.length && i + 1 < destination.length; i += 2) {
            destination[i] = source[i] / width * 2f - 1f;
            destination[i + 1] = 1f - source[i + 1] / height * 2f;
        }
    }

    public static void mapToTexture(float[] source, float[] destination, float width, float height) {
        convertVertices(source, destination, width, height);
    }

    public static void convertVertices(float[] source, float[] destination, int width, int height) {
        convertVertices(source, destination, (float) width, (float) height);
    }

    public static void mapToTexture(float[] source, float[] destination, int width, int height) {
        convertVertices(source, destination, (float) width, (float) height);
    }

    public enum WidgetStyle {
        ORIGINAL_STYLE, FLAT_ICON, FIRST_IMAGE, TEXT_STYLE
    }

    public static WidgetStyle getWidgetStyle() {
        return WidgetStyle.ORIGINAL_STYLE;
    }

    /** The reward dialog variants; null is the control group, which none of the variants equal. */
    public static Object animationStyle;
    public static Object animationType;
    public static Object doubleIconStyle;

    public static Object animationStyle() {
        return animationStyle;
    }

    public static Object animationType() {
        return animationType;
    }

    public static Object doubleIconStyle() {
        return doubleIconStyle;
    }
}
