/*
 * Small float and point helpers used by graphics code, plus one helper that extends a name path
 * when a key path matches.
 */
package app.util.graphics;

import android.graphics.PointF;

import app.avatar.mapping.StringUtils;

import share.ShareState;

import java.util.ArrayList;

import paths.NamePath;

public abstract class MathUtils {
    public static final PointF ORIGIN = new PointF();

    public static PointF addPoints(PointF first, PointF second) {
        return new PointF(first.x + second.x, first.y + second.y);
    }

    /**
     * When min exceeds max the result is min: clamp(5, 3, 1) gives max(3, min(1, 5)) = 3.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    // Floor modulus of both values truncated to int; the result takes the divisor's sign.
    public static int floorMod(float x, float y) {
        // Example with x = -3, y = 5: quotient 0, the signs differ and the remainder is -3, so the
        // result is -3 - 5 * -1 = 2. A divisor that truncates to 0, such as 0.5, throws
        // ArithmeticException.
        int dividend = (int) x;
        int divisor = (int) y;
        int quotient = dividend / divisor;
        int sameSign = (dividend ^ divisor) >= 0 ? 1 : 0;
        int remainder = dividend % divisor;
        return dividend - divisor * (sameSign == 0 && remainder != 0 ? quotient - 1 : quotient);
    }

    public static float lerp(float start, float end, float fraction) {
        return StringUtils.interpolate(end, start, fraction, start);
    }

    public static void appendNamedBranch(NamePath keyPath, int depth, ArrayList results, NamePath currentPath, ShareState element) {
        if (keyPath.matches(depth, element.getName())) {
            String name = element.getName();
            // getClass forces a NullPointerException for a null currentPath before a new NamePath
            // is built from it.
            currentPath.getClass();
            NamePath extendedPath = new NamePath(currentPath);
            extendedPath.keys.add(name);
            NamePath resolvedPath = new NamePath(extendedPath);
            resolvedPath.element = element;
            results.add(resolvedPath);
        }
    }
}
