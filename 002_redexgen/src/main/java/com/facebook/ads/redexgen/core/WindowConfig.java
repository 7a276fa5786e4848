/*
 * Pairs a WindowType with a float value and a string parameter map. The shorter constructors
 * default the value to 0.0 and the map to a new empty HashMap, so getParams never returns null.
 */
package com.facebook.ads.redexgen.core;

import java.util.HashMap;
import java.util.Map;

public final class WindowConfig {
    public Map<String, String> params;

    public WindowType type;
    public float value;

    public WindowConfig(WindowType windowType) {
        this(windowType, 0.0f);
    }

    public WindowConfig(WindowType windowType, float f) {
        this(windowType, f, null);
    }

    public WindowConfig(WindowType windowType, float f, Map<String, String> map) {
        this.type = windowType;
        this.value = f;
        if (map != null) {
            // A non-null map is stored as given, so later changes by the caller show through
            // getParams.
            this.params = map;
        } else {
            this.params = new HashMap();
        }
    }

    public final float getValue() {
        return this.value;
    }

    public final int getTypeId() {
        // Delegates to the type, so a null type passed to the constructor makes this throw
        // NullPointerException.
        return this.type.getId();
    }

    public final WindowType getType() {
        return this.type;
    }

    public final Map<String, String> getParams() {
        return this.params;
    }

    public final boolean isPrimaryType() {
        // Compares by identity against the PRIMARY constant.
        return this.type == WindowType.PRIMARY;
    }
}
