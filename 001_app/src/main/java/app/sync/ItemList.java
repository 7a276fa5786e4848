/*
 * Wraps a raw list of items, with one static map shared across all instances.
 */
package app.sync;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ItemList {

    public static final LinkedHashMap cache = new LinkedHashMap<>();

    public final List items;

    public ItemList(ArrayList items) {
        this.items = items;
    }
}
