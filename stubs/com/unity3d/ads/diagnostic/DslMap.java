package com.unity3d.ads.diagnostic;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for the Kotlin proto DSL's read-only map view over a message's map field. */
public final class DslMap extends AbstractMap<String, String> {
    private final Map<String, String> delegate;

    public DslMap(Map<String, String> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Set<Entry<String, String>> entrySet() {
        return delegate.entrySet();
    }
}
