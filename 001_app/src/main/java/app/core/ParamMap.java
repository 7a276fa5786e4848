/*
 * Wraps a parameter map; the first two constructors keep the given map as is, the builder one
 * stores an unmodifiable copy of builder.entries.
 */
package app.core;

import app.params.ParamBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ParamMap {

    public final Map values;

    /**
     * platform is not stored.
     */
    public ParamMap(String platform, Map formPoints) {
        this.values = formPoints;
    }

    public ParamMap(Map formPoints) {
        this.values = formPoints;
    }

    public ParamMap(ParamBuilder builder) {
        this.values = Collections.unmodifiableMap(new HashMap(builder.entries));
    }
}
