package app.avatar.json;

import java.util.Map;

/**
 * Keeps the Map<?, ?> type argument for Gson; used by parseAvatarMap.
 */
class WildcardMapTypeToken extends reflect.TypeToken<Map<?, ?>> {}
