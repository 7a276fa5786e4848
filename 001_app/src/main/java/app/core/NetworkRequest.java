/*
 * Request record whose identity is its id: equals and hashCode compare only id, and the
 * constructor keeps just id, items and extras of its twelve arguments.
 */
package app.core;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class NetworkRequest {

    public final String id;
    public final List items;
    public final Map extras;
    /**
     * Not set by the constructor, so it starts null.
     */
    public Object payload;

    public NetworkRequest(Integer status, String id, boolean success, String body, Double time, StatusCode errorCode, long timestamp,
        String errorMessage, List items, Map extras, int retries, String url) {
        this.items = items;
        this.extras = extras;
        // A null or empty id is replaced by a random UUID string, so id is never null and hashCode
        // cannot throw.
        if (id != null && id.length() != 0) {
            this.id = id;
            return;
        }
        this.id = UUID.randomUUID()
            .toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof NetworkRequest) {
                return TextUtils.equals(id, ((NetworkRequest) obj).id);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return id.hashCode();
    }
}
