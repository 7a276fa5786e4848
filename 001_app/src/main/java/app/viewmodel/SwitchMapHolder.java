/*
 * Lookup from ShapeType ordinal to switch case number; only ordinal 2 maps to 1, every other
 * ordinal to 0.
 */
package app.viewmodel;

import app.shape.ShapeType;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$shape$ShapeType;

    static {
        int[] map = new int[ShapeType.values().length];
        try {
            map[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$shape$ShapeType = map;
    }
}
