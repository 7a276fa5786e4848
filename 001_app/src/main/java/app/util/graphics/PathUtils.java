/*
 * Graphics helpers for trimming a Path to a fractional window of its length with wrap-around,
 * saving a canvas layer on old and new API levels, and reading the display density and a matrix's
 * scale. trimPath and matrixScale take their PathMeasure, Path and float-array scratch objects
 * from ObjectCache fields built once in the static block. trimPath and saveLayerWithFlags call
 * TraceSection.end on each way out.
 */
package app.util.graphics;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;

import java.io.Closeable;

import tracing.TraceSection;

public abstract class PathUtils {
    public static final float HALF_SQRT2;
    public static final pool.ObjectCache floatsCache;
    public static final pool.ObjectCache measureCache;
    public static final pool.ObjectCache pathCache;
    public static final pool.ObjectCache segmentCache;

    static {
        measureCache = new pool.ObjectCache(2);
        pathCache = new pool.ObjectCache(3);
        segmentCache = new pool.ObjectCache(4);
        floatsCache = new pool.ObjectCache(5);
        HALF_SQRT2 = (float) (Math.sqrt(2.0D) / 2.0D);
    }

    // Trims the path to the start/end fractions shifted by the offset, wrapping around its length.
    public static void trimPath(Path path, float startValue, float endValue, float offsetValue) {
        PathMeasure measure = (PathMeasure) measureCache.get();
        Path trimmed = (Path) pathCache.get();
        Path wrapped = (Path) segmentCache.get();
        measure.setPath(path, false);
        float length = measure.getLength();
        // The path is left unchanged when start is 1 and end is 0, when it is shorter than 1, or
        // when end minus start is within 0.01 of 1; for example, start 0 with end 1 gives a span
        // of 0.
        if (!(startValue == 1.0F && endValue == 0.0F)) {
            if (!(length < 1.0F)) {
                double span = Math.abs(endValue - startValue - 1.0F);
                if (!(span < 0.01D)) {
                    float start = startValue * length;
                    float end = endValue * length;
                    float offset = offsetValue * length;
                    // min and max make reversed fractions trim the same range, and the offset then
                    // shifts both ends.
                    float newStart = Math.min(start, end) + offset;
                    float newEnd = Math.max(start, end) + offset;
                    // Example with length 100, start 0.8, end 1.0 and offset 0.5: 130 and 150 both
                    // lie past the end, so they wrap to 30 and 50. floorMod truncates to int, so
                    // wrapped positions lose their fraction.
                    if (newStart >= length && newEnd >= length) {
                        newStart = MathUtils.floorMod(newStart, length);
                        newEnd = MathUtils.floorMod(newEnd, length);
                    }

                    if (newStart < 0.0F) {
                        newStart = MathUtils.floorMod(newStart, length);
                    }

                    if (newEnd < 0.0F) {
                        newEnd = MathUtils.floorMod(newEnd, length);
                    }

                    if (newStart == newEnd) {
                        path.reset();
                        TraceSection.end();
                        return;
                    }

                    // A start that lies past the end after wrapping is moved below zero, so 80 and
                    // 30 become -20 and 30. getSegment clamps to 0..length, so it draws 0..30 and
                    // the branch below adds 80..100.
                    if (newStart >= newEnd) {
                        newStart -= length;
                    }

                    trimmed.reset();
                    measure.getSegment(newStart, newEnd, trimmed, true);
                    // An end past the length, as in 80..120, draws 80..100 above and adds 0..20
                    // here.
                    if (newEnd > length) {
                        wrapped.reset();
                        measure.getSegment(0.0F, newEnd % length, wrapped, true);
                        trimmed.addPath(wrapped);
                    } else if (newStart < 0.0F) {
                        wrapped.reset();
                        measure.getSegment(newStart + length, length, wrapped, true);
                        trimmed.addPath(wrapped);
                    }

                    path.set(trimmed);
                    TraceSection.end();
                    return;
                }
            }

            TraceSection.end();
            return;
        }

        TraceSection.end();
    }

    /**
     * Null is ignored and checked exceptions from close are swallowed, while runtime exceptions
     * still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
            }

        }
    }

    public static void saveLayer(Canvas canvas, RectF rect, Paint paint) {
        saveLayerWithFlags(canvas, rect, paint, 31);
    }

    public static void saveLayerWithFlags(Canvas canvas, RectF rect, Paint paint, int flags) {
        // Below API 23 the flags overload is used with the given flags; from API 23 on the flags
        // are not passed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            canvas.saveLayer(rect, paint, flags);
        } else {
            canvas.saveLayer(rect, paint);
        }

        TraceSection.end();
    }

    public static float displayDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static float matrixScale(Matrix matrix) {
        // floatsCache must supply at least four floats. mapPoints maps the origin and a point at
        // distance 1 in place, and their distance is the scale, so translation cancels out. A
        // uniform scale of 2 gives (0,0) and (1.414,1.414), distance 2; scaleX 2 with scaleY 1
        // gives √(2 + 0.5) ≈ 1.58.
        float[] points = (float[]) floatsCache.get();
        points[0] = 0.0F;
        points[1] = 0.0F;
        points[3] = HALF_SQRT2;
        points[2] = HALF_SQRT2;
        matrix.mapPoints(points);
        float x1 = points[2];
        float x0 = points[0];
        float y1 = points[3];
        float y0 = points[1];
        return (float) Math.hypot((x1 - x0), (y1 - y0));
    }
}
