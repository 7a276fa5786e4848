package app.cache2;

import java.util.ArrayList;

import kotlin.Pair;

import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo;

/**
 * Global mutable state shared across all users: the vote screen's swipe counter and the cached
 * pairs of clothes units.
 */
public abstract class CacheRegistry {
    public static int swipeCount;
    public static final ArrayList<Pair<ClothesUIUnitInfo, ClothesUIUnitInfo>> entries = new ArrayList<>();
}
