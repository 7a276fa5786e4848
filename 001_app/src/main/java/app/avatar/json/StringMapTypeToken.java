package app.avatar.json;

import java.util.Map;

/**
 * Subclassing keeps the Map<String, String> type argument available at runtime for Gson.
 */
class StringMapTypeToken extends com.google.gson.reflect.TypeToken<Map<String, String>> {
    /** The captured type, as the callers read it. */
    public final java.lang.reflect.Type type = getType();
}
