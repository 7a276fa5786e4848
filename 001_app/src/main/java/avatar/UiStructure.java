/*
 * Holds the feature and beauty layout that ResultTask parses from YAML: ordered feature keys,
 * ordered beauty keys, lists of items per key, and a reverse lookup from item to key. Two helpers
 * select entries, either against these lists or against FeatureGroup items.
 */
package avatar;

import app.feature.FeatureGroup;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class UiStructure {
    public final ArrayList featureKeys = new ArrayList();
    public final ArrayList beautyKeys = new ArrayList();
    public final HashMap featureItems = new HashMap();
    public final HashMap itemFeature = new HashMap();

    /**
     * Appends the first FeatureGroup whose unitType equals target, unless none matches or result
     * already contains it; every element of items must be a FeatureGroup, or the cast throws.
     */
    public static void addMatchingItem(List items, ArrayList result, String target) {
        FeatureGroup selectedItem = null;
        for (Object obj : items) {
            FeatureGroup item = (FeatureGroup) obj;
            if (TextUtils.equals(item.unitType, target)) {
                selectedItem = item;
                break;
            }
        }
        if (selectedItem != null && !result.contains(selectedItem)) {
            result.add(selectedItem);
        }
    }

    /**
     * Returns the configured items for key, in configured order, that also appear in items; an
     * unknown key gives an empty list.
     */
    public final ArrayList filterItems(String key, List items) {
        ArrayList result = new ArrayList();
        List matchingItems = (List) this.featureItems.get(key);

        if (matchingItems == null) {
            return result;
        }

        Iterator iterator = matchingItems.iterator();
        while (iterator.hasNext()) {
            String item = (String) iterator.next();
            if (items.contains(item)) {
                result.add(item);
            }
        }

        // A single match is cleared as well, so the result is either empty or holds at least two
        // entries; e.g. configured [a, b, c] with items [b] gives [].
        if (result.size() == 1) {
            result.clear();
        }

        return result;
    }
}
