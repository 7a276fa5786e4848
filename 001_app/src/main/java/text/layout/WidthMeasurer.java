package text.layout;

import android.graphics.Paint;
import android.text.TextPaint;

import java.util.HashMap;

public final class WidthMeasurer {

    public final Paint paint;
    public final HashMap<Character, Float> widthCache;
    public Direction direction;
    public float height;
    public float ascent;

    public WidthMeasurer(final TextPaint textPaint) {
        widthCache = new HashMap<>(256);
        direction = Direction.ANY;;
        paint = textPaint;
        widthCache.clear();
        final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        height = fontMetrics.bottom - fontMetrics.top;
        ascent = -fontMetrics.top;
    }

    public final float measureChar(final char c) {
        if (c == '\u0000') {
           return 0;
        }

        final HashMap<Character, Float> widthCache = this.widthCache;
        Float width = widthCache.get(c);

        if (width != null) {
            return width;
        }

        width = paint.measureText(Character.toString(c));
        widthCache.put(c, width);
        return width;
    }
}
