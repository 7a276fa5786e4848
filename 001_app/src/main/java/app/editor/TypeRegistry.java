/*
 * Builds a map from Java canonical type names to value-type objects once, when the class loads,
 * and a joined text of its keys. The primitive and boxed spellings share one value. For example,
 * "int" and "java.lang.Integer" both give ShareState.actionId, and "float" and "java.lang.Float"
 * both give ClothesImageLoader.instance.
 */
package app.editor;

import android.content.res.ColorStateList;
import android.graphics.PointF;
import android.graphics.Rect;

import collections.CollectionUtils;
import collections.MapUtils;

import java.util.Map;

import pairs.IntPair;

// Maps canonical type names to their value types; keyDescription lists the supported names.
public abstract class TypeRegistry {

    public static final Map typeCodecs;
    public static final String keyDescription;

    static {
        Class<?> intCls       = int.class;
        Class<?> integerCls   = Integer.class;
        Class<?> floatCls     = float.class;
        Class<?> floatObjCls  = Float.class;
        Class<?> intArrCls    = int[].class;
        Class<?> floatArrCls  = float[].class;
        Class<?> pointCls     = PointF.class;
        Class<?> rectCls      = Rect.class;
        Class<?> colorCls     = ColorStateList.class;

        // Keys come from getCanonicalName, which spells arrays as "int[]" and "float[]" and other
        // classes in full, as "android.graphics.PointF"; the int[] and float[] pairs each appear
        // twice with the same value.
        typeCodecs = MapUtils.mapOf(
                new IntPair(intCls.getCanonicalName(),      ShareState.actionId),
                new IntPair(integerCls.getCanonicalName(),  ShareState.actionId),
                new IntPair(floatCls.getCanonicalName(),    ClothesImageLoader.instance),
                new IntPair(floatObjCls.getCanonicalName(), ClothesImageLoader.instance),
                new IntPair(intArrCls.getCanonicalName(),   CollectionsKt.intArray),
                new IntPair(intArrCls.getCanonicalName(),   CollectionsKt.intArray),
                new IntPair(floatArrCls.getCanonicalName(), CollectionsKt.floatArray),
                new IntPair(floatArrCls.getCanonicalName(), CollectionsKt.floatArray),
                new IntPair(pointCls.getCanonicalName(),    CollectionsKt.point),
                new IntPair(rectCls.getCanonicalName(),     CollectionsKt.rect),
                new IntPair(colorCls.getCanonicalName(),    CollectionsKt.colorStateList)
        );

        // Reads the key set of typeCodecs, so it must run after typeCodecs is assigned in this
        // static block.
        keyDescription = CollectionUtils.joinToString(
                (Iterable<?>) typeCodecs.keySet(), null, null, null, AdConfig.actionId, 31);
    }
}
