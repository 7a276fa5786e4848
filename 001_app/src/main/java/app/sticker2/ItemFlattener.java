package app.sticker2;

import java.util.ArrayList;
import java.util.Map;

/**
 * The photo booth items of a photo editor config map, as PrivaRioLoader reads them: the
 * PhotoEditor.PrivaRioList entries in config order (PrivaRioHelper.privaRioItems).
 */
public final class ItemFlattener {
    private ItemFlattener() {
    }

    public static ArrayList flatten(Map configMap) {
        return PrivaRioHelper.privaRioItems(configMap);
    }
}
