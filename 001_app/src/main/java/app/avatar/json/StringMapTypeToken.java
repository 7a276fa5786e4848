package app.avatar.json;

import java.util.Map;

/**
 * Subclassing keeps the Map<String, String> type argument available at runtime for Gson.
 */
class StringMapTypeToken extends reflect.TypeToken<Map<String, String>> {}
