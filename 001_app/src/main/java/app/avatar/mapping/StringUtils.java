package app.avatar.mapping;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.prefs.PreferenceUtils;

/**
 * Small shared helpers: string building for keys, paths and labels, linear interpolation,
 * preference reads and writes, and the activity-scoped ViewModel owners of a fragment.
 */
public final class StringUtils {

    private StringUtils() {
    }

    // ---- strings ----

    public static String concat(String first, Object second) {
        return first + second;
    }

    public static String concat(String first, Object second, Object third) {
        return first + second + third;
    }

    /** The number between the two strings, as in "day3_retention". */
    public static String concat(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    public static String concat(StringBuilder builder, Object second, Object third) {
        return builder.append(second).append(third).toString();
    }

    public static String concatAll(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String combine(String first, Object second) {
        return concat(first, second);
    }

    public static String getPath(String base, Object name) {
        return concat(base, name);
    }

    public static String formatId(String prefix, String id) {
        return prefix + id;
    }

    /** The text followed by the number, as in "id1234" or "-3". */
    public static String generateId(int number, String text) {
        return text + number;
    }

    public static String buildLabel(int number, String text) {
        return generateId(number, text);
    }

    public static String buildHintKey(int number, String text) {
        return generateId(number, text);
    }

    public static String separatorAndNumber(int number, String separator) {
        return generateId(number, separator);
    }

    public static String appendKey(StringBuilder builder, Object key, String suffix) {
        return builder.append(key).append(suffix).toString();
    }

    public static String joinPath(StringBuilder builder, Object second, Object third) {
        return appendKey(builder, second, String.valueOf(third));
    }

    public static String join(StringBuilder builder, Object second, Object third) {
        return appendKey(builder, second, String.valueOf(third));
    }

    public static String appendTail(StringBuilder builder, int value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    /** The text, then the item, then the separator: a list built this way ends with a separator. */
    public static String appendWithSeparator(String text, String item, String separator) {
        return text + item + separator;
    }

    public static StringBuilder appendWithSeparator(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }

    /** Whether a pose's gender is none of "boy", "girl" and "both" (a missing one included). */
    public static boolean isUnknownGender(String gender) {
        return !"boy".equals(gender) && !"girl".equals(gender) && !"both".equals(gender);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** True when the id ends with the suffix, as the "000" ids of empty items do. */
    public static boolean matches(String text, String suffix) {
        return text != null && text.endsWith(suffix);
    }

    // ---- numbers ----

    /** The value from start toward end by the fraction: start + (end - start) * fraction. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return base + (end - start) * fraction;
    }

    public static float lerp(float end, float start, float fraction, float base) {
        return interpolate(end, start, fraction, base);
    }

    // ---- preferences ----

    public static boolean getBoolean(String storeName, String key, boolean defaultValue) {
        return PreferenceUtils.getBoolean(storeName, key, defaultValue);
    }

    public static void putBoolean(String storeName, String key, boolean value) {
        PreferenceUtils.putBoolean(storeName, key, value);
    }

    public static void putInt(int value, String storeName, String key) {
        PreferenceUtils.putInt(value, storeName, key);
    }

    public static long getLong(long defaultValue, String storeName, String key) {
        return PreferenceUtils.getLong(defaultValue, storeName, key);
    }

    // ---- the activity's ViewModel owners, for ViewModels shared with the activity ----

    public static ViewModelStore activityViewModelStore(Fragment fragment, String description) {
        return fragment.requireActivity().getViewModelStore();
    }

    public static ViewModelStore getViewModelStore(Fragment fragment, String description) {
        return activityViewModelStore(fragment, description);
    }

    public static ViewModelProvider.Factory activityViewModelFactory(Fragment fragment, String description) {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public static ViewModelProvider.Factory getDefaultViewModelFactory(Fragment fragment, String description) {
        return activityViewModelFactory(fragment, description);
    }

    public static CreationExtras activityCreationExtras(Fragment fragment, String description) {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    public static CreationExtras getDefaultCreationExtras(Fragment fragment, String description) {
        return activityCreationExtras(fragment, description);
    }

    /** Whether text holds part, ignoring case when asked; a null text holds nothing. */
    public static boolean contains(String text, String part, boolean ignoreCase) {
        if (text == null || part == null) return false;
        return ignoreCase ? text.toLowerCase(java.util.Locale.ROOT).contains(part.toLowerCase(java.util.Locale.ROOT)) : text.contains(part);
    }

    /** text with every occurrence of from replaced by to; a null text stays null. */
    public static String replace(String text, String from, String to) {
        return text == null ? null : text.replace(from, to);
    }
}
