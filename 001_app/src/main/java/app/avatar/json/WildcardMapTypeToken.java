package app.avatar.json;

import java.util.Map;

/**
 * Keeps the Map<?, ?> type argument for Gson; used by parseAvatarMap.
 */
class WildcardMapTypeToken extends com.google.gson.reflect.TypeToken<Map<?, ?>> {
    /** The captured type, as the callers read it. */
    public final java.lang.reflect.Type type = getType();
}
