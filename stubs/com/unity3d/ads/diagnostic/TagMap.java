package com.unity3d.ads.diagnostic;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Unity Ads diagnostic event's string tag map (protobuf-lite MapFieldLite): a map
 * that is shared read-only until mutableCopy() gives the builder its own copy.
 */
public final class TagMap extends LinkedHashMap<String, String> {
    private boolean mutable;

    public TagMap(boolean mutable) {
        this.mutable = mutable;
    }

    public TagMap(Map<String, String> source, boolean mutable) {
        super(source);
        this.mutable = mutable;
    }

    public static TagMap emptyMap() {
        return new TagMap(false);
    }

    public boolean isMutable() {
        return mutable;
    }

    public TagMap mutableCopy() {
        return new TagMap(this, true);
    }

    @Override
    public String put(String key, String value) {
        if (!mutable) throw new UnsupportedOperationException();
        return super.put(key, value);
    }
}
