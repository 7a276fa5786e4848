/*
 * Turns loosely typed map objects into view models. parsePush reads a "type" string and integer
 * key/value pairs into a ViewHolderBinding. parseStyle copies four style strings into an ItemInfo.
 * Both methods return null when DataUtils.asMap yields null for the input.
 */
package app.parse;

import android.text.TextUtils;
import android.util.SparseIntArray;

import app.ads.ViewHolderBinding;
import app.model2.ItemInfo;
import app.util4.DataUtils;

import java.util.Map;
import java.util.Set;

import actions.IndexedAction;

public abstract class MapParser {
    public static final IndexedAction typeTwo = new IndexedAction(2);
    public static final IndexedAction typeFour = new IndexedAction(4);
    public static final IndexedAction typeFive = new IndexedAction(5);
    public static final IndexedAction typeSix = new IndexedAction(6);

    public static ViewHolderBinding parsePush(Object o) {
        Map map = DataUtils.asMap(o);
        if (map == null)
            return null;
        ViewHolderBinding viewHolderBinding = new ViewHolderBinding();
        SparseIntArray sparseIntArrayRes = new SparseIntArray();
        // Raw Map entries are iterated, so keys of any type arrive here. Keys that
        // DataUtils.asString turns into null are skipped.
        for (Map.Entry<Object, Object> v : (Set<Map.Entry>) map.entrySet()) {
            String key = DataUtils.asString(v.getKey());
            if (key == null)
                continue;
            Object value = v.getValue();
            if (TextUtils.equals(key, "type")) {
                viewHolderBinding.primary = DataUtils.asString(value);
            } else {
                // Any key other than "type" is kept only if both the key and its value convert to
                // nonzero ints. For example, {"type":"a","7":"12","9":"0"} stores primary "a" and
                // the pair 7→12, and drops 9 because its value is 0.
                int keyInt = DataUtils.toInt(key);
                if (keyInt == 0)
                    continue;
                int valueInt = DataUtils.toInt(value);
                if (valueInt == 0)
                    continue;
                sparseIntArrayRes.put(keyInt, valueInt);
            }
        }
        // Set even when no pairs survive, so any map input yields a non-null secondary.
        viewHolderBinding.secondary = sparseIntArrayRes;
        return viewHolderBinding;
    }

    public static ItemInfo parseStyle(Object o) {
        Map asMap = DataUtils.asMap(o);
        if (asMap == null)
            return null;
        ItemInfo res = new ItemInfo();
        // Style keys map to fields as follows: fill→title, outline→author, highlight→coverUrl,
        // shadow→summary.
        res.title = DataUtils.asString(asMap.get("fill"));
        res.author = DataUtils.asString(asMap.get("outline"));
        res.coverUrl = DataUtils.asString(asMap.get("highlight"));
        res.summary = DataUtils.asString(asMap.get("shadow"));
        return res;
    }
}
