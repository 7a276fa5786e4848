/*
 * Converts flat string maps to and from JSON object text with Gson; encode and decode only forward
 * to encodeForm and decodeMap.
 */
package app.avatar.json;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Map;

public abstract class ItemListCodec {
    public static String encodeForm(Map<String, String> map) {
        JsonObject jo = new JsonObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            jo.addProperty(entry.getKey(), entry.getValue());
        }
        return jo.toString();
    }

    public static Map<String, String> decodeMap(String json) {
        Type type = new StringMapTypeToken().type;
        // Reads the text as a Map<String, String> through StringMapTypeToken; Gson returns null
        // for null input.
        return new Gson().fromJson(json, type);
    }

    /** decodeMap and encodeForm under the names AvatarDbMapper calls. */
    public static Map<String, String> decode(String json) {
        return decodeMap(json);
    }

    public static String encode(Map<String, String> map) {
        return encodeForm(map);
    }
}
