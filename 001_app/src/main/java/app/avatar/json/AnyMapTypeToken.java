package app.avatar.json;

import java.util.Map;

/**
 * The same Map<?, ?> type, used by parseClothesMap.
 */
class AnyMapTypeToken extends com.google.gson.reflect.TypeToken<Map<?, ?>> {
    /** The captured type, as the callers read it. */
    public final java.lang.reflect.Type type = getType();
}
