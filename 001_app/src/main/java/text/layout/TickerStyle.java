/*
 * Mutable holder for ticker text styling that readAttributes fills from a TypedArray.
 */
package text.layout;

import android.content.res.TypedArray;

public final class TickerStyle {

    public float textSize;
    public String text;
    public int textColor;
    public int shadowColor;
    public int maxLength;
    public float delay;
    public float spacing;
    public float speed;
    public int gravity;

    /**
     * Each getter falls back to the current field, so values set beforehand survive missing
     * attributes; text instead becomes null when index 5 is absent.
     */
    public final void readAttributes(TypedArray a) {
        gravity = a.getInt(4, gravity);
        textColor = a.getColor(6, textColor);
        speed = a.getFloat(7, speed);
        spacing = a.getFloat(8, spacing);
        delay = a.getFloat(9, delay);
        text = a.getString(5);
        shadowColor = a.getColor(3, shadowColor);
        textSize = a.getDimension(1, textSize);
        maxLength = a.getInt(2, maxLength);
    }
}
