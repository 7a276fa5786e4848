package app.params;

import java.util.HashMap;
import java.util.Map;

/** Collects the entries a ParamMap is built from (ParamMap copies them). */
public final class ParamBuilder {
    public final Map entries = new HashMap();

    public ParamBuilder put(Object key, Object value) {
        entries.put(key, value);
        return this;
    }
}
