/*
 * Works out the price multiplier from remote settings in IssueBridge and a local float store named
 * PriceOpt. When IssueBridge is enabled and enable_homepage_test is true, the value comes from
 * fetchMultiplier, which maps a pricetest string to a rate and reports it through a callback.
 * Otherwise the stored multiple_of_price is read, with 1.0 as its default. When IssueBridge is
 * enabled, that stored value is replaced by the remote one and written back, so the next offline
 * call returns the same figure.
 */
package app.pricing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.avatar.util.AbTestFlags;
import app.core.AnalyticsState;
import app.issue.IssueBridge;
import app.prefs.MmkvStore;
import app.prefs.PreferenceUtils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

public final class PriceTest {
    public static float getPriceMultiple() {
        boolean isEnabled = IssueBridge.enabled;
        boolean enableTest;
        if (isEnabled) {
            // Sets the shared AbTestFlags.accessed flag before the remote boolean is read.
            AbTestFlags.accessed = true;
            enableTest = IssueBridge.getBooleanFromIssue(
                    "issue-84rszyrhu", "enable_homepage_test", false);
        } else enableTest = false;

        float multiplier;
        if (enableTest) {
            multiplier = fetchMultiplier(
                    PriceMultiplierGetter.PRICE_MULTIPLIER, PriceMultiplierSetter.PRICE_MULTIPLIER);
        } else {
            HashMap instances = PreferenceUtils.instances;
            if (!TextUtils.isEmpty("PriceOpt")) {
                MmkvStore mmkv = PreferenceUtils.getStore("PriceOpt");
                // A missing store falls back to 1.0, which is also the default when the key is
                // absent.
                if (mmkv != null) multiplier = mmkv.mmkv.getFloat("multiple_of_price", 1.0f);
                else multiplier = 1.0f;
            } else multiplier = 1.0f;
            multiplier = Float.valueOf(multiplier).floatValue();
            if (IssueBridge.enabled) {
                // The remote value takes precedence, and the stored multiplier is passed as its
                // default, so with no remote value the cached one is kept.
                multiplier = (float) AnalyticsState.getDoubleFromIssue(
                        "issue-84rt00nw9", "multiple_of_price", multiplier);

                float floatValue = Float.valueOf(multiplier).floatValue();
                HashMap currentInstances = PreferenceUtils.instances;
                if (!TextUtils.isEmpty("multiple_of_price")) {
                    if (!TextUtils.isEmpty("PriceOpt")) {
                        MmkvStore mmkv2 = PreferenceUtils.getStore("PriceOpt");
                        if (mmkv2 != null) {
                            SharedPreferences.Editor editor = mmkv2.mmkv;
                            editor.getClass();
                            // Persists the result so that later calls with IssueBridge disabled
                            // return the same multiplier.
                            editor.putFloat("multiple_of_price", floatValue).apply();
                        }
                    }
                }
            }
        }
        return multiplier;
    }

    public static float fetchMultiplier(Function0 rateSupplier, Function1 rateCallback) {
        float rate = ((Number) rateSupplier.invoke()).floatValue();
        boolean isEnabled = IssueBridge.enabled;
        // With IssueBridge disabled, the supplier's value is returned unchanged and the callback
        // does not run.
        if (!isEnabled) return rate;

        if (isEnabled) {
            String type = IssueBridge.getStringFromIssue(
                    "issue-84rszyrhu", "pricetest", "default1");
            // Example: "default1", "default2" and "vote_no_prize" each give 1.0; "1.5" parses to
            // 1.5; "abc" fails to parse and stays 1.0.
            rate = 1.0f;
            switch (type) {
                case "default2":
                case "default1":
                    break;
                case "vote_no_prize":
                    break;
                default:
                    try {
                        rate = Float.parseFloat(type);
                    } catch (NumberFormatException ignore) {
                    }
                    break;
            }
        }
        // The callback receives the final rate, and only on the enabled path.
        rateCallback.invoke(rate);
        return rate;
    }
}
