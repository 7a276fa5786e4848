/*
 * Forwards each nested-scrolling callback to the ViewParent's own API-21 method, and keeps a
 * parent that lacks that method from crashing the scroll. The runtime throws AbstractMethodError
 * when the parent's class does not implement the interface method; each callback catches it and
 * logs it with the parent in the message, and the boolean callbacks then return false. The log
 * text is built from slices of a byte table that decode turns into strings. The static initializer
 * fills that table before any method can run.
 */
package com.facebook.ads.redexgen.core;

import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import java.util.Arrays;

@RequiresApi(21)
public final class ViewParentCompatLollipop extends ViewParentCompatBase {
    /**
     * Filled by initStrings during class initialization; every decode call reads a slice of it.
     */
    public static byte[] encodedStrings;

    @Override // com.facebook.ads.redexgen.core.ViewParentCompatBase
    public final void onStopNestedScroll(ViewParent viewParent, View target) {
        try {
            viewParent.onStopNestedScroll(target);
        } catch (AbstractMethodError e) {
            // The message joins decoded pieces with the parent's toString; among the callbacks,
            // only the last piece differs.
            Log.e(decode(76, 16, 37), decode(214, 11, 0) + viewParent + decode(92, 30, 29) + decode(122, 25, 113), e);
        }
    }

    @Override // com.facebook.ads.redexgen.core.ViewParentCompatBase
    public final void onNestedScroll(ViewParent viewParent, View target, int dxConsumed, int dyConsumed,
            int dxUnconsumed, int dyUnconsumed) {
        try {
            viewParent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        } catch (AbstractMethodError e) {
            Log.e(decode(76, 16, 37), decode(214, 11, 0) + viewParent + decode(92, 30, 29) + decode(193, 21, 101), e);
        }
    }

    @Override // com.facebook.ads.redexgen.core.ViewParentCompatBase
    public final void onNestedPreScroll(ViewParent viewParent, View target, int dx, int dy, int[] consumed) {
        try {
            viewParent.onNestedPreScroll(target, dx, dy, consumed);
        } catch (AbstractMethodError e) {
            Log.e(decode(76, 16, 37), decode(214, 11, 0) + viewParent + decode(92, 30, 29) + decode(52, 24, 24), e);
        }
    }

    @Override // com.facebook.ads.redexgen.core.ViewParentCompatBase
    public final void onNestedScrollAccepted(ViewParent viewParent, View child, View target, int axes) {
        try {
            viewParent.onNestedScrollAccepted(child, target, axes);
        } catch (AbstractMethodError e) {
            Log.e(decode(76, 16, 37), decode(214, 11, 0) + viewParent + decode(92, 30, 29) + decode(0, 29, 48), e);
        }
    }

    @Override // com.facebook.ads.redexgen.core.ViewParentCompatBase
    public final boolean onNestedPreFling(ViewParent viewParent, View target, float velocityX, float velocityY) {
        try {
            return viewParent.onNestedPreFling(target, velocityX, velocityY);
        } catch (AbstractMethodError e) {
            // Returning false reports the fling as not consumed when the parent cannot handle it.
            Log.e(decode(76, 16, 37), decode(214, 11, 0) + viewParent + decode(92, 30, 29) + decode(29, 23, 53), e);
            return false;
        }
    }

    @Override // com.facebook.ads.redexgen.core.ViewParentCompatBase
    public final boolean onNestedFling(ViewParent viewParent, View target, float velocityX, float velocityY,
            boolean consumed) {
        try {
            return viewParent.onNestedFling(target, velocityX, velocityY, consumed);
        } catch (AbstractMethodError e) {
            Log.e(decode(76, 16, 37), decode(214, 11, 0) + viewParent + decode(92, 30, 29) + decode(147, 20, 88), e);
            return false;
        }
    }

    @Override // com.facebook.ads.redexgen.core.ViewParentCompatBase
    public final boolean onStartNestedScroll(ViewParent viewParent, View child, View target, int axes) {
        try {
            return viewParent.onStartNestedScroll(child, target, axes);
        } catch (AbstractMethodError e) {
            Log.e(decode(76, 16, 37), decode(214, 11, 0) + viewParent + decode(92, 30, 29) + decode(167, 26, 107), e);
            // On failure, a false result means the parent does not take part in the nested scroll.
            return false;
        }
    }

    // Decodes a slice of the encoded string table with the given key.
    public static String decode(int offset, int length, int key) {
        // Each byte in the range offset to offset+length is XORed with both key and 55; for key 55
        // the two cancel and the bytes come back unchanged. copyOfRange pads with zero bytes if
        // the range runs past the table and throws if offset is beyond it.
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < copyOfRange.length; i++) {
            copyOfRange[i] = (byte) (copyOfRange[i] ^ key ^ 55);
        }
        // The bytes become a String in the platform default charset.
        return new String(copyOfRange);
    }

    /**
     * Assigns a fresh table on each call; the static block calls it once when the class is
     * initialized.
     */
    public static void initStrings() {
        encodedStrings = new byte[]{106, 98, 115, 111, 104, 99, 39, 104, 105, 73, 98, 116, 115, 98, 99, 84, 100, 117, 104, 107, 107, 70, 100, 100, 98, 119, 115, 98, 99, 111, 103, 118, 106, 109, 102, 34, 109, 108, 76, 103, 113, 118, 103, 102, 82, 112, 103, 68, 110, 107, 108, 101, 66, 74, 91, 71, 64, 75, 15, 64, 65, 97, 74, 92, 91, 74, 75, 127, 93, 74, 124, 76, 93, 64, 67, 67, 68, 123, 119, 101, 66, 115, 96, 119, 124, 102, 81, 125, 127, 98, 115, 102, 10, 78, 69, 79, 89, 10, 68, 69, 94, 10, 67, 71, 90, 70, 79, 71, 79, 68, 94, 10, 67, 68, 94, 79, 88, 76, 75, 73, 79, 10, 43, 35, 50, 46, 41, 34, 102, 41, 40, 21, 50, 41, 54, 8, 35, 53, 50, 35, 34, 21, 37, 52, 41, 42, 42, 2, 10, 27, 7, 0, 11, 79, 0, 1, 33, 10, 28, 27, 10, 11, 41, 3, 6, 1, 8, 49, 57, 40, 52, 51, 56, 124, 51, 50, 15, 40, 61, 46, 40, 18, 57, 47, 40, 57, 56, 15, 63, 46, 51, 48, 48, 63, 55, 38, 58, 61, 54, 114, 61, 60, 28, 55, 33, 38, 55, 54, 1, 49, 32, 61, 62, 62, 97, 94, 82, 64, 103, 86, 69, 82, 89, 67, 23};
    }

    static {
        initStrings();
    }
}
