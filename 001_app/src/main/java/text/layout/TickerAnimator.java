package text.layout;

import app.editor.ItemBinder;
import app.ranges.IndexRange;

public final class TickerAnimator {

    public final ItemBinder[] binders;
    public final WidthMeasurer measurer;

    public char[] chars;
    public char prevChar = '\u0000';
    public char currChar = '\u0000';
    public int startIndex;
    public int endIndex;
    public int elapsed;
    public int direction;
    public float offsetA;
    public float offsetB;
    public float fromWidth;
    public float toWidth;
    public float targetWidth;
    public float maxWidth;
    public float previousWidth;
    public float currentWidth;

    public TickerAnimator(final ItemBinder[] binders, final WidthMeasurer measurer) {
        this.binders = binders;
        this.measurer = measurer;
    }

    public final void refreshWidth() {
        boolean isSameWidth = toWidth == targetWidth;
        final float charWidth = measurer.measureChar(currChar);
        isSameWidth &= targetWidth != charWidth;

        if (isSameWidth) {
            targetWidth = charWidth;
            toWidth = charWidth;
            maxWidth = charWidth;
        }
    }

    public final void advance(final char c) {
        currChar = c;
        fromWidth = toWidth;
        targetWidth = measurer.measureChar(c);
        maxWidth = Math.max(fromWidth, targetWidth);
        chars = null;

        for (int i = 0; i < binders.length; i++) {
            final ItemBinder item = binders[i];
            int startIdx = item.indexOf(prevChar);
            int endIdx = item.indexOf(currChar);
            IndexRange indexRange = null;

            if (startIdx >= 0 && endIdx >= 0) {
                final int size = item.size;
                switch (measurer.direction) {
                    case ANY:
                        // Take the shorter way around the character cycle
                        if (prevChar != '\u0000' && currChar != '\u0000') {
                            if (endIdx >= startIdx) {
                                if (startIdx < endIdx && size - endIdx + startIdx < endIdx - startIdx) {
                                    startIdx += size;
                                }
                            } else if (size - startIdx + endIdx < startIdx - endIdx) {
                                endIdx += size;
                            }
                        }
                        break;
                    case UP:
                        if (startIdx < endIdx) {
                            startIdx += size;
                        }
                        break;
                    case DOWN:
                        if (currChar == '\u0000') {
                            endIdx = ((char[]) item.binder).length;
                        } else if (endIdx < startIdx) {
                            endIdx += size;
                        }
                        break;
                }
                indexRange = new IndexRange(startIdx, endIdx, 1);
            }

            if (indexRange != null) {
                chars = (char[]) binders[i].binder;
                startIndex = indexRange.start;
                endIndex = indexRange.end;
            }
        }

        if (chars == null) {
            if (prevChar == currChar) {
                chars = new char[] {
                    prevChar
                };
                startIndex = 0;
                endIndex = 0;
            } else {
                chars = new char[] {
                    prevChar,
                    currChar
                };
                startIndex = 0;
                endIndex = 1;
            }
        }

        direction = endIndex < startIndex ? -1: 1;
        previousWidth = currentWidth;
        currentWidth = 0;
    }
}
