package app.avatar.json;

import java.util.Map;

/**
 * The same Map<?, ?> type, used by parseClothesMap.
 */
class AnyMapTypeToken extends reflect.TypeToken<Map<?, ?>> {}
