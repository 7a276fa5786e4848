/*
 * Wraps a list of raw items that is read two ways. toAnimatable and isSingleItem treat the items
 * as Lottie Keyframes. getMapAt and getStringAt read entries by index and fall back to a
 * null-backed JsonMap or an empty string when the type does not match.
 */
package app.core;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import app.model.ModelRotation;
import app.sticker2.JsonMap;
import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ConfigArray implements ModelRotation {
    /**
     * Both constructors store the caller's list by assignment, so later changes to that list show
     * here.
     */
    public final List<Object> items;

    public ConfigArray(List list) {
        this.items = list;
    }

    public ConfigArray(String name, ExperimentMode context, ArrayList list) {
        this.items = list;
    }

    /**
     * A static first keyframe selects PointKeyframeAnimation, otherwise PathKeyframeAnimation;
     * either way the whole list is passed, not just the first item.
     */
    @Override
    public BaseKeyframeAnimation toAnimatable() {
        // The first item must be a Keyframe, and an empty list throws here.
        return ((Keyframe) this.items.get(0)).isStatic() ? new PointKeyframeAnimation((List) this.items) : new PathKeyframeAnimation((List) this.items);
    }

    @Override
    public List<Object> getItems() {
        return this.items;
    }

    @Override
    public boolean isSingleItem() {
        // True only for exactly one item that is a static Keyframe; an empty list gives false
        // without reaching get(0), because && short-circuits.
        return this.items.size() == 1 && ((Keyframe) this.items.get(0)).isStatic();
    }

    public JsonMap getMapAt(int i) {
        Object obj = this.items.get(i);
        // An element that is not a Map, null included, yields a JsonMap over null instead of
        // throwing; an index outside 0 to size()-1 still throws from List.get.
        if (obj instanceof Map) {
            return new JsonMap((Map) obj);
        }
        return new JsonMap(null);
    }

    /** getMapAt as Kotlin's index operator. */
    public JsonMap get(int i) {
        return getMapAt(i);
    }

    public String getStringAt(int i) {
        Object obj = this.items.get(i);
        // A non-String element, null included, reads as the empty string.
        return obj instanceof String ? (String) obj : "";
    }

    /** getStringAt under the name callers use. */
    public String getString(int i) {
        return getStringAt(i);
    }

    public int size() {
        // A null list counts as size 0, so loops bounded by size() do not run on it.
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }
}
