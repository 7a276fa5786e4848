package session;

import app.core.SessionKey;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads a serialised attribute set (a JSON object string) into a SessionKey. */
public final class DefaultSets {
    private DefaultSets() {
    }

    /** Null for a null string or one that is not a JSON object; otherwise its entries and their hash. */
    public static SessionKey parse(String serialized) {
        if (serialized == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(serialized);
            Map<String, Object> values = new LinkedHashMap<String, Object>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.get(key));
            }
            return new SessionKey(values, values.hashCode());
        } catch (JSONException e) {
            return null;
        }
    }
}
