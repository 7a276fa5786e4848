/*
 * Keeps a mutable header map and lazily serves a read-only copy of it.
 */
package com.facebook.ads.redexgen.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class HeaderStore {
    public Map<String, String> unmodifiableHeaders;
    public final Map<String, String> headers = new HashMap();

    public final Map<String, String> getHeaders() {
        Map<String, String> map;
        synchronized (this) {
            // Built once under the lock; later edits to headers do not reach the cached copy.
            if (this.unmodifiableHeaders == null) {
                this.unmodifiableHeaders = Collections.unmodifiableMap(new HashMap(this.headers));
            }
            map = this.unmodifiableHeaders;
        }
        return map;
    }
}
