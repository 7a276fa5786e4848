/*
 * Pairs a map with a caller-supplied int that alone decides identity.
 */
package app.core;

import java.util.Map;

// Equality and hash depend only on the stored hash value.
public final class SessionKey {
    public final Map serializedValue;
    public final int hash;

    /**
     * The caller picks hash; two keys with different maps but the same hash, say 7 and 7, are
     * equal.
     */
    public SessionKey(Map serializedValue, int hash) {
        this.serializedValue = serializedValue;
        this.hash = hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so no separate null check is needed.
        if (!(other instanceof SessionKey)) return false;
        SessionKey that = (SessionKey) other;
        return this.hash == that.hash;
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
