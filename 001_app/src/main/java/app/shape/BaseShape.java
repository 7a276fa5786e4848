/*
 * Editable polygon shape kept as a list of PointF corners, with a Matrix that collects the moves
 * and scales made by translate and scale so the two stay in step. Touch handling calls getHitType
 * to choose between a corner hit and a mode for the touch, then translate or scale change the
 * corners. scale refuses results in which every edge is 100 or shorter. Subclasses can override
 * isInsideShape, canScale, isMovable and getIcon. The copy constructor makes an independent copy
 * of the geometry.
 */
package app.shape;

import app.avatar4.ScreenUtils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.ThemeUtils;

public class BaseShape {
    public Context context;
    public Drawable closeIcon;
    public Drawable moveIcon;
    public Drawable editIcon;
    public Drawable flipIcon;
    /**
     * Corner points as PointF objects.
     */
    public List points;
    public Paint paint;
    public Path path;
    public boolean filled;
    public boolean closed;
    public float touchX;
    public float touchY;
    /**
     * Interaction mode; getHitType may return it, and setFilled moves it between 1 and 2.
     */
    public int mode;
    /**
     * Accumulates the same translations and scales applied to points; setPoints does not touch it.
     */
    public Matrix matrix;
    /**
     * Reused output of getPointArray, so each call overwrites the array the previous call
     * returned.
     */
    public float pointBuffer[];
    public boolean locked;
    // Drawn mirrored left to right.
    public boolean flipped;
    /**
     * When set, translate only applies moves that ThemeUtils.intersectsOffsetPolygon accepts.
     */
    public boolean clampToBounds;

    public BaseShape() {
        this.points = new ArrayList();
        this.matrix = new Matrix();
        this.pointBuffer = new float[ 8];
        this.paint = new Paint();
    }

    /**
     * Copies points, path, paint and matrix into new objects, so editing the copy does not move
     * the source's geometry; icons and context are shared references.
     */
    public BaseShape(BaseShape shape) {
        this.closed = false;
        this.points = new ArrayList();
        this.matrix = new Matrix();
        this.pointBuffer = new float[ 8];
        this.paint = new Paint();
        this.touchX = shape.touchX;
        this.touchY = shape.touchY;
        this.closed = shape.closed;
        this.filled = shape.filled;
        this.mode = shape.mode;
        this.points = shape.copyPoints();
        this.pointBuffer = new float[ 8];
        this.closeIcon = shape.closeIcon;
        this.flipIcon = shape.flipIcon;
        this.flipped = shape.flipped;
        this.editIcon = shape.editIcon;
        this.moveIcon = shape.moveIcon;
        this.context = shape.context;
        this.path = new Path(shape.path);
        this.paint = new Paint(shape.paint);
        this.locked = shape.locked;
        this.clampToBounds = shape.clampToBounds;
        this.matrix = new Matrix(shape.matrix);
    }

    /**
     * Direction from lhs to rhs in degrees, normalised to [0, 360); equal points give 0. Example:
     * for lhs (0,0) and rhs (0,-1), atan2 gives -90, and -90 % -360 + 360 = 270.
     */
    public static double angleBetween(PointF lhs, PointF rhs) {
        double angle = 0.0D;
        if (lhs.x != rhs.x || lhs.y != rhs.y) {
            angle = Math.atan2((double)(rhs.y - lhs.y), (double)(rhs.x - lhs.x)) * (180.0D / Math.PI);
            if (angle < 0.0D) {
                angle = angle % -360.0D + (double)360.0F;
            } else {
                angle %= 360.0D;
            }
        }

        return angle;
    }

    // true when any edge of the closed polygon is longer than 100
    public static boolean hasLongSide(ArrayList polygon) {
        int i = 0;

        boolean found;
        while(true) {
            if (i < polygon.size()) {
                PointF point = (PointF)polygon.get(i);
                ++i;
                // i % size wraps the last point back to the first, so the closing edge is measured
                // too; an empty list returns false.
                if ((double)ScreenUtils.distance(point, (PointF)polygon.get(i % polygon.size())) <= (double)100.0F) {
                    continue;
                }

                found = true;
                break;
            }

            found = false;
            break;
        }

        return found;
    }

    /**
     * Flattens the points to x,y pairs, maps them through matrix in one mapPoints call and builds
     * new PointF objects, leaving source unchanged.
     */
    public static ArrayList transformPoints(Matrix matrix, List source) {
        float[] coords = new float[source.size() * 2];

        int i;
        int index;
        for(index = 0; index < source.size(); ++index) {
            i = index * 2;
            coords[i] = ((PointF)source.get(index)).x;
            coords[i + 1] = ((PointF)source.get(index)).y;
        }

        matrix.mapPoints(coords);
        ArrayList result = new ArrayList();

        for(i = 0; i < coords.length; i += 2) {
            result.add(new PointF(coords[i], coords[i + 1]));
        }

        return result;
    }

    public boolean canScale(float factor) {
        return true;
    }

    /**
     * Deep copy with new PointF objects, so the copy can be changed without moving this shape.
     */
    public final ArrayList copyPoints() {
        ArrayList copy = new ArrayList();

        for(int i = 0; i < this.points.size(); ++i) {
            copy.add(new PointF(((PointF)this.points.get(i)).x, ((PointF)this.points.get(i)).y));
        }

        return copy;
    }

    // touch tolerance around a corner, derived from the bounding box area and kept within 25..50
    public final float getHandleSize() {
        float minX = ((PointF)this.points.get(0)).x;
        float minY = ((PointF)this.points.get(0)).y;
        float maxX = ((PointF)this.points.get(0)).x;
        float maxY = ((PointF)this.points.get(0)).y;

        for(int i = 1; i < this.points.size(); ++i) {
            minX = Math.min(((PointF)this.points.get(i)).x, minX);
            minY = Math.min(((PointF)this.points.get(i)).y, minY);
            maxX = Math.max(((PointF)this.points.get(i)).x, maxX);
            maxY = Math.max(((PointF)this.points.get(i)).y, maxY);
        }

        // Example: a 200 by 100 box gives 20000 * 50 / 10000 / 4 = 25, and a 400 by 200 box gives
        // 100, capped to 50. At least one point is needed, because get(0) is read unchecked.
        return Math.min(50.0F, Math.max(25.0F, (maxX - minX) * (maxY - minY) * 50.0F / 100.0F / 100.0F / (float)4));
    }

    // returns 2 or 4 when a corner is hit, otherwise the mode resulting from the touch position
    public final int getHitType(float x, float y) {
        float[] coords = new float[]{x, y};
        PointF touchPoint = new PointF(coords[0], coords[1]);
        this.touchX = 0.0F;
        this.touchY = 0.0F;
        int hitType = 2;
        int currentMode = this.mode;
        int resultMode = currentMode;
        // A touch outside the polygon gives mode 1. Inside, the current mode is kept, except that
        // mode 1 becomes 2 when isInsideShape is false, which the base class always returns.
        if (ScreenUtils.isPointInPolygon(touchPoint, (ArrayList)this.points)) {
            resultMode = currentMode;
            if (currentMode == 1) {
                resultMode = currentMode;
                if (!this.isInsideShape(touchPoint, (ArrayList)this.points)) {
                    resultMode = 2;
                }
            }
        } else {
            resultMode = 1;
        }

        float handleSize = this.getHandleSize();

        // The corner test runs after the mode is worked out and overrides it. A touch within
        // handleSize of a corner on both axes returns 4 for an open shape or for corner 2 of a
        // closed one, and 2 otherwise. Corners are checked in list order.
        for(int index = 0; index < this.points.size(); ++index) {
            if (Math.abs(((PointF)this.points.get(index)).x - touchPoint.x) < handleSize) {
                if (Math.abs(((PointF)this.points.get(index)).y - touchPoint.y) < handleSize) {
                    if (!this.closed || index == 2) {
                        hitType = 4;
                    }

                    return hitType;
                }
            }
        }

        hitType = resultMode;
        return hitType;
    }

    public final PointF getCenter() {
        float sumX = 0.0F;
        float sumY = 0.0F;
        Iterator iterator = this.points.iterator();

        while(iterator.hasNext()) {
            PointF point = (PointF)iterator.next();
            sumX += point.x;
            sumY += point.y;
        }

        // Divides by 4 rather than by the point count, so this is the centroid only for four-point
        // shapes.
        return new PointF(sumX / (float)4, sumY / (float)4);
    }

    /**
     * Writes into the shared pointBuffer, which holds eight floats, that is, four points.
     */
    public final float[] getPointArray() {
        int size = this.points.size();

        for(int i = 0; i < size; ++i) {
            float[] buffer = this.pointBuffer;
            int offset = i * 2;
            buffer[offset] = ((PointF)this.points.get(i)).x;
            buffer[offset + 1] = ((PointF)this.points.get(i)).y;
        }

        return this.pointBuffer;
    }

    /**
     * Type 1 gives the move icon, type 2 the flip icon and any other type null.
     */
    public Drawable getIcon(int type) {
        Drawable icon;
        if (type != 1) {
            if (type != 2) {
                icon = null;
            } else {
                icon = this.flipIcon;
            }
        } else {
            icon = this.moveIcon;
        }

        return icon;
    }

    /**
     * The base version treats no point as inside; getHitType uses this result in mode 1.
     */
    public boolean isInsideShape(PointF point, ArrayList polygon) {
        return false;
    }

    public boolean isMovable() {
        return true;
    }

    public final void translate(float dx, float dy, float shapeW, float shapeH) {
        float moveX = dx;
        float moveY = dy;
        // With clamping, the full move is tried first, then only the x part, then only the y part;
        // if none passes, nothing moves.
        if (this.clampToBounds) {
            if (ThemeUtils.intersectsOffsetPolygon(shapeW, shapeH, this.points, dx, dy)) {
                moveX = dx;
                moveY = dy;
            } else if (ThemeUtils.intersectsOffsetPolygon(shapeW, shapeH, this.points, dx, 0.0F)) {
                moveX = dx;
                moveY = 0.0F;
            } else {
                if (!ThemeUtils.intersectsOffsetPolygon(shapeW, shapeH, this.points, 0.0F, dy)) {
                    return;
                }

                moveY = dy;
                moveX = 0.0F;
            }
        }

        Iterator iterator = this.points.iterator();

        while(iterator.hasNext()) {
            PointF point = (PointF)iterator.next();
            point.x += moveX;
            point.y += moveY;
        }

        // The matrix gets the same offset that was applied to the points.
        this.matrix.postTranslate(moveX, moveY);
    }

    public final void scale(float factor) {
        Matrix scaleMatrix = new Matrix();
        PointF center = this.getCenter();
        // Scaling is about the centroid from getCenter, so the shape grows or shrinks in place.
        scaleMatrix.postScale(factor, factor, center.x, center.y);
        ArrayList scaled = transformPoints(scaleMatrix, this.points);
        // The scale is kept only if some edge of the result is longer than 100; otherwise points
        // and matrix stay as they were.
        if (hasLongSide(scaled)) {
            this.points.clear();
            this.points.addAll(scaled);
            this.matrix.postConcat(scaleMatrix);
        }

    }

    public final void setMode(int mode) {
        if (mode != this.mode) {
            this.mode = mode;
        }

    }

    /**
     * Filling moves mode 1 to 2 and leaves other modes alone; unfilling always sets mode 1.
     */
    public final void setFilled(boolean filled) {
        this.filled = filled;
        if (filled) {
            if (this.mode == 1) {
                this.mode = 2;
            }
        } else {
            this.mode = 1;
        }

    }

    /**
     * Copies each point, so the caller's list and its PointF objects are not shared with the
     * shape; the matrix is left unchanged.
     */
    public final void setPoints(ArrayList newPoints) {
        this.points.clear();
        Iterator iterator = newPoints.iterator();

        while(iterator.hasNext()) {
            PointF point = (PointF)iterator.next();
            this.points.add(new PointF(point.x, point.y));
        }

    }
}
