/*
 * Overlays editable polygon shapes on a zoomable ImageViewTouch and routes its gestures to them.
 * Touches are hit-tested from the end of the shapes list, so the last shape wins; selecting a
 * movable shape moves it to the end, so it is also drawn last. While a shape is selected, pinch
 * zoom scales it, and scrolls move, rotate or scale it depending on its mode. Flings and scrolls
 * reach the image only when nothing is selected or the selected shape is in mode 1. Selection and
 * edits are reported to a ShapeListener and a ShapeEditListener.
 */
package mobi.elmerio.selvolix.photoeditor.core.shape;

import mobi.elmerio.selvolix.R;
import app.avatar4.ScreenUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.background.select.DispatchingCallback;
import app.core.ThemeUtils;
import app.shape.BaseShape;
import app.shape.EditableShape;
import app.shape.FloatPulseEvaluator;
import app.shape.ShapeAnimListener;
import app.shape.ShapeAnimUpdateListener;
import app.shape.ShapeEditListener;
import app.shape.ShapeListener;
import app.shape.SineInterpolator;

public class ShapeContainerView extends ImageViewTouch {

    public static final int DEFAULT_STATE;

    /**
     * Draw and hit-test order: index 0 is drawn first, and the highest index is tested first on
     * touch.
     */
    public final ArrayList shapes;
    public final ArrayList selectedShapes;
    public boolean animationEnabled = false;
    /**
     * Set in onDown when the touch picked a shape other than the current one; q skips tap handling
     * while this is true.
     */
    public boolean selectionChanged;
    /**
     * False until the first onScroll of a gesture, so that first event moves nothing.
     */
    public boolean firstScroll;
    public MotionEvent lastEvent;

    public ShapeListener reshaperListener;
    public ShapeEditListener reshaperEventListener;
    public BaseShape selected;

    public ValueAnimator animator;
    public Handler handler;

    public static void debugLog(java.lang.String msg) {
    }

    /**
     * This constructor enables double tap, scaling and scrolling, while the three-argument one
     * keeps the library's defaults.
     */
    public ShapeContainerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.mDoubleTapEnabled = true;
        this.mScaleEnabled = true;
        this.mScrollEnabled = true;
        shapes = new ArrayList();
        selectedShapes = new ArrayList();
    }

    public ShapeContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        shapes = new ArrayList();
        selectedShapes = new ArrayList();
    }

    /**
     * Clears the fill on every shape in selectedShapes and on the old selection, then fills the
     * new one, without notifying reshaperEventListener. A movable shape is removed and appended so
     * it is hit-tested first and drawn on top. Pending handler messages are dropped only when a
     * shape is selected; passing null just unfills and clears.
     */
    private void setSelectedInternal(BaseShape selected) {
        if (!this.selectedShapes.isEmpty()) {
            Iterator itr = this.selectedShapes.iterator();
            while (itr.hasNext()) {
                ((BaseShape) itr.next()).setFilled(false);
            }
            this.selectedShapes.clear();
        }
        // The old selection keeps its fill when it is the same shape being selected again.
        if (!(this.selected == null || this.selected.equals(selected))) {
            this.selected.setFilled(false);
        }
        if (selected != null) {
            selected.setFilled(true);
            if (selected.isMovable()) {
                this.shapes.remove(selected);
                this.shapes.add(selected);
            }
            // The handler is created in init, so this method and setShapes rely on init having run
            // first.
            this.handler.removeCallbacksAndMessages(null);
        }
        postInvalidate();
        this.selected = selected;
    }

    public BaseShape getSelected() {
        return this.selected;
    }

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void init(Context context, AttributeSet attrs, int flags) {
        super.init(context, attrs, flags);
        ViewConfiguration.get(context).getScaledDoubleTapSlop();
        // With long press off, a held finger keeps sending scroll events instead of a long-press
        // callback.
        this.mGestureDetector.setIsLongpressEnabled(false);
        // Zoom is limited to the range from half size to double size.
        setMinScale(0.5f);
        setMaxScale(2.0f);
        this.handler = new Handler();
        setDoubleTapListener(new DispatchingCallback(this, 22));
    }

    @Override
    public final void zoomTo(float scaleFactor, float pointX, float pointY) {
        if (this.selected != null && this.selected.canScale(scaleFactor)) {
            this.selected.scale(scaleFactor);
            if (this.reshaperListener != null) {
                this.reshaperListener.onShapeUpdated(this.selected);
            }
        }
    }

    @Override
    public final void postTranslate(float distanceX, float distanceY) {
        // The image and every shape shift by the same distance, so shapes stay over the same image
        // content; the view size is passed so each shape can bound its move.
        super.postTranslate(distanceX, distanceY);
        Iterator itr = this.shapes.iterator();
        while (itr.hasNext()) {
            ((BaseShape) itr.next()).translate(distanceX, distanceY, (float) getWidth(), (float) getHeight());
        }
        if (this.reshaperListener != null) {
            this.reshaperListener.onShapeCleared();
        }
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        boolean z = false;
        // Any running pulse is stopped first so it cannot keep changing a shape's points during
        // the new gesture.
        if (!(this.animator == null || !this.animator.isStarted())) {
            this.animator.cancel();
        }
        this.firstScroll = false;
        // topmost shape that the touch hits
        BaseShape clicked = null;
        for (int i = this.shapes.size() - 1; i >= 0; i--) {
            BaseShape s = (BaseShape) this.shapes.get(i);
            // A hit type of 1 means the touch missed the shape; every other value counts as a hit.
            if (s.getHitType(e.getX(), e.getY()) != 1) {
                clicked = s;
                break;
            }
        }
        // True only when a shape was hit and it is not the current selection, so clicked is never
        // null when the pulse below is built.
        if ((this.selected == null && clicked != null) || (clicked != null && !clicked.equals(this.selected))) {
            z = true;
        }
        this.selectionChanged = z;
        // setSelected runs only on a real change, so onReplace is not sent again for the same
        // shape.
        if (clicked != this.selected) {
            setSelected(clicked);
        }
        if (this.selected != null) {
            int hitType = this.selected.getHitType(e.getX(), e.getY());
            // The hit type becomes the shape's mode, and onScroll later reads that mode to choose
            // between moving and rotating or scaling.
            if (hitType != 1) {
                this.selected.setMode(hitType);
                this.selected.setFilled(true);
                postInvalidate();
                if (this.reshaperEventListener != null) {
                    this.reshaperEventListener.onStartEdit(this.selected);
                }
            }
        } else if (this.reshaperEventListener != null) {
            this.reshaperEventListener.onReset();
        }
        // Listeners are removed before end(), because end() jumps to the final value and would
        // otherwise call the old shape's listeners one more time.
        if (!(!this.selectionChanged || !this.animationEnabled || this.animator == null)) {
            this.animator.removeAllUpdateListeners();
            this.animator.removeAllListeners();
            this.animator.end();
        }
        if (this.selectionChanged && this.animationEnabled) {
            // Pulses the newly selected shape from 1.0 up to 1.2 over 300 ms. The listeners get a
            // copy of its points taken before the pulse starts.
            this.animator = ValueAnimator.ofFloat(new float[]{1.0f, 1.2f});
            this.animator.setDuration(300);
            this.animator.setInterpolator(new SineInterpolator());
            this.animator.setEvaluator(new FloatPulseEvaluator());
            ArrayList points = clicked.copyPoints();
            this.animator.addUpdateListener(new ShapeAnimUpdateListener(this, clicked, points));
            this.animator.addListener(new ShapeAnimListener(this, clicked, points));
            this.animator.start();
        }
        return super.onDown(e);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        // Claims the whole touch stream only while a shape is selected; super's own result is
        // ignored.
        return getSelected() != null;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Mode 1 is the resting mode set in onUp, so a fling moves the image only when no shape is
        // being edited.
        if (this.selected == null || this.selected.mode == 1) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float dx;
        float dy;
        // Scroll distances are last-minus-current, so they are negated to get movement. For
        // example, distanceX = 5 gives dx = -5. The first event of a gesture is zeroed instead.
        if (this.firstScroll) {
            dx = -distanceX;
            dy = -distanceY;
        } else {
            this.firstScroll = true;
            dy = 0.0f;
            dx = 0.0f;
        }
        if (this.selected == null || this.selected.mode == 1) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
        if (!(this.animator == null || !this.animator.isStarted())) {
            this.animator.cancel();
        }
        BaseShape selectedTemp = this.selected;
        float w = (float) getWidth();
        float h = (float) getHeight();
        if (selectedTemp.mode != 1) {
            // Mode 2 is promoted to 3 as soon as dragging starts, so both modes move the whole
            // shape.
            if (selectedTemp.mode == 2) {
                selectedTemp.mode = 3;
            }
            if (selectedTemp.mode == 3) {
                selectedTemp.translate(dx, dy, w, h);
            } else if (selectedTemp.mode == 4) {
                PointF a = (PointF) selectedTemp.points.get(2);
                // The drag target is point 2 plus this step plus touchX and touchY. touchX and
                // touchY store drag steps from earlier events that were not applied, so a rejected
                // step is not lost.
                PointF b = new PointF((a.x + dx) + selectedTemp.touchX, (a.y + dy) + selectedTemp.touchY);
                a = (PointF) selectedTemp.points.get(2);
                float[] after = new float[]{b.x, b.y};
                PointF p = selectedTemp.getCenter();
                // The rotation is the change in angle of point 2 around the centre. The matrix
                // turns around the centre by translating it to the origin, rotating, then
                // translating back.
                float rotation = (float) (BaseShape.angleBetween(new PointF(after[0], after[1]), p) - BaseShape.angleBetween(a, p));
                Matrix matrix = new Matrix();
                matrix.postTranslate(-p.x, -p.y);
                matrix.postRotate(rotation);
                matrix.postTranslate(p.x, p.y);
                // The scale is the new distance from the centre divided by the old one. For
                // example, 150 / 100 gives 1.5, which is applied only if canScale allows it.
                float scale = ScreenUtils.i(new PointF(after[0], after[1]), p) / ScreenUtils.i((PointF) selectedTemp.points.get(2), p);
                if (selectedTemp.canScale(scale)) {
                    matrix.postScale(scale, scale, p.x, p.y);
                }
                ArrayList boundary = BaseShape.transformPoints(matrix, selectedTemp.points);
                // When clamping is on and the transformed polygon fails
                // ThemeUtils.intersectsPolygon for the view size, nothing is applied and the step
                // is saved in touchX and touchY.
                if (selectedTemp.clampToBounds && !ThemeUtils.intersectsPolygon(w, h, boundary)) {
                    selectedTemp.touchX += dx;
                    selectedTemp.touchY += dy;
                } else if (BaseShape.hasLongSide(boundary)) {
                    selectedTemp.touchX = 0.0f;
                    selectedTemp.touchY = 0.0f;
                    selectedTemp.points.clear();
                    selectedTemp.points.addAll(boundary);
                    selectedTemp.matrix.postConcat(matrix);
                } else {
                    selectedTemp.touchX += dx;
                    selectedTemp.touchY += dy;
                }
            }
        }
        postInvalidate();
        BaseShape tBaseShape = this.selected;
        if (this.reshaperListener != null) {
            this.reshaperListener.onShapeUpdated(tBaseShape);
        }
        return true;
    }

    // The library's single-tap hook (shrunk to q) runs the tap handling below.
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        q(e);
        return super.onSingleTapConfirmed(e);
    }

    /**
     * Runs only when the tap did not change the selection. It checks filled shapes in list order,
     * starting with a = 5, which means no hit. a becomes 4 when ScreenUtils.u accepts the tap
     * against the points. A tap within getHandleSize of point 0 to 3 on both axes overrides that
     * with the point's index.
     */
    public final void q(MotionEvent e) {
        if (!this.selectionChanged) {
            Iterator itr = this.shapes.iterator();
            while (itr.hasNext()) {
                BaseShape dispatch;
                BaseShape shape = (BaseShape) itr.next();
                if (shape.filled) {
                    dispatch = shape;
                    PointF tapped = new PointF(e.getX(), e.getY());
                    int a = 5;
                    // Every filled shape that is checked has its saved drag offset cleared, even
                    // if the tap misses it.
                    shape.touchX = 0.0f;
                    shape.touchY = 0.0f;
                    float hit = shape.getHandleSize();
                    if (ScreenUtils.u(tapped, (ArrayList) shape.points)) {
                        a = 4;
                    }
                    int i = 0;
                    while (i < shape.points.size()) {
                        if (Math.abs(((PointF) shape.points.get(i)).x - tapped.x) < hit && Math.abs(((PointF) shape.points.get(i)).y - tapped.y) < hit) {
                            switch (i) {
                                case 0:
                                    a = 0;
                                    break;
                                case 1:
                                    a = 1;
                                    break;
                                case 2:
                                    a = 2;
                                    break;
                                case 3:
                                    a = 3;
                                    break;
                                default:
                                    a = 5;
                                    break;
                            }
                            break;
                        }
                        i++;
                    }
                    // Code 0 reports onShapeReleased, 1 reports onShapeAdded, and 4 reports
                    // onShapeSelected; points 2 and 3 report nothing here.
                    switch (a) {
                        case 0:
                            if (this.reshaperListener != null) {
                                this.reshaperListener.onShapeReleased(dispatch);
                                break;
                            }
                            break;
                        case 1:
                            if (this.reshaperListener != null) {
                                this.reshaperListener.onShapeAdded(dispatch);
                                break;
                            }
                            break;
                        case 2:
                        case 3:
                            break;
                        case 4:
                            if (this.reshaperListener != null) {
                                this.reshaperListener.onShapeSelected(dispatch);
                                break;
                            }
                            break;
                        default:
                            break;
                    }
                    // The search stops at the first filled shape the tap hits, so at most one
                    // callback is sent per tap.
                    if (a != 5) {
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        if (this.selected != null) {
            // A tap on a hit type 2 area is consumed without resetting the mode or passing the tap
            // on to the library.
            if (this.selected.getHitType(e.getX(), e.getY()) == 2) {
                return true;
            }
            this.selected.setMode(1);
            postInvalidate();
        }
        return super.onSingleTapUp(e);
    }

    @Override
    public final boolean onUp(MotionEvent e) {
        if (this.selected != null) {
            // The shape goes back to mode 1 after every gesture, and onEndEdit is sent for each
            // gesture that ends with a shape selected.
            this.selected.setMode(1);
            postInvalidate();
            if (this.reshaperEventListener != null) {
                this.reshaperEventListener.onEndEdit(this.selected);
            }
        }
        this.lastEvent = e;
        return super.onUp(e);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Listeners are cleared before end() so that ending the animation on detach does not run
        // them against a view that has left the window.
        if (this.animator != null) {
            this.animator.removeAllUpdateListeners();
            this.animator.removeAllListeners();
            this.animator.end();
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        Iterator it = this.shapes.iterator();
        while (it.hasNext()) {
            BaseShape shape = (BaseShape) it.next();
            canvas.save();
            // Only filled shapes get an outline and icons; other shapes in the list are not drawn
            // here.
            if (shape.filled) {
                float[] linePts;
                int i;
                shape.path.reset();
                // Sixteen floats hold four edges of four coordinates each. Edge i is written at i
                // * 4, and the last edge wraps to point 0 via (i2 + 1) % n. For example, with n =
                // 4, edge 3 runs from point 3 to point 0.
                linePts = new float[16];
                int n = shape.points.size();
                for (int i2 = 0; i2 < n; i2++) {
                    PointF p1 = (PointF) shape.points.get(i2);
                    PointF p2 = (PointF) shape.points.get((i2 + 1) % n);
                    linePts[(i2 * 4) + 0] = p1.x;
                    linePts[(i2 * 4) + 1] = p1.y;
                    linePts[(i2 * 4) + 2] = p2.x;
                    linePts[(i2 * 4) + 3] = p2.y;
                }
                Paint shapePaint = shape.paint;
                // The outline is drawn in white (-1) at alpha 136, about half opaque, and its
                // width comes from the shape_paint_size dimension.
                shapePaint.setColor(-1);
                shapePaint.setAlpha(136);
                shapePaint.setStrokeWidth((float) shape.context.getResources().getDimensionPixelSize(R.dimen.shape_paint_size));
                canvas.drawLines(linePts, shapePaint);
                // Icons are drawn only in modes 1 and 2, so they are hidden while a shape is being
                // moved or turned.
                if (!(shape.mode != 2) || shape.mode == 1) {
                    if (!(shape.closeIcon == null || shape.moveIcon == null)) {
                        i = 0;
                        while (i < shape.points.size()) {
                            PointF pos = (PointF) shape.points.get(i);
                            Drawable icon = shape.getIcon(i);
                            if (icon != null) {
                                int yOff = icon.getIntrinsicHeight() / 2;
                                int xOff = icon.getIntrinsicWidth() / 2;
                                int orgX = (int) pos.x;
                                int orgY = (int) pos.y;
                                // Each icon is centred on its point. For example, a 48x48 icon at
                                // (100, 200) gets the bounds (76, 176, 124, 224).
                                icon.setBounds(orgX - xOff, orgY - yOff, orgX + xOff, orgY + yOff);
                                icon.draw(canvas);
                            }
                            i++;
                        }
                    }
                }
            }
            canvas.restore();
        }
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public final void removeShape(BaseShape shape) {
        boolean removed = this.shapes.remove(shape);
        // The selection is cleared through setSelected, so listeners get onReplace, even if the
        // shape was not in the list.
        if (this.selected == shape) {
            setSelected(null);
        }
        if (removed) {
            postInvalidate();
        }
    }

    public void setOnReshaperChangedListener(ShapeListener listener) {
        this.reshaperListener = listener;
    }

    public void setReshaperEventListener(ShapeEditListener listener) {
        this.reshaperEventListener = listener;
    }

    /**
     * Sends onReplace with the new selection and the old one, even when both are the same shape.
     */
    public void setSelected(BaseShape shape) {
        BaseShape oldSelection = this.selected;
        setSelectedInternal(shape);
        if (this.reshaperEventListener != null) {
            this.reshaperEventListener.onReplace(shape, oldSelection);
        }
    }

    public void setStretchMode(boolean stretchMode) {
        Iterator itr = this.shapes.iterator();
        while (itr.hasNext()) {
            ((BaseShape) itr.next()).getClass();
        }
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Replaces all shapes and reselects the first filled shape in the new collection, or selects
     * nothing if none is filled. setSelectedInternal is used so that onReplace is sent only once,
     * comparing the final selection with the one from before the call.
     */
    public final void setShapes(Collection list) {
        BaseShape oldSelection = this.selected;
        this.shapes.clear();
        this.selectedShapes.clear();
        this.handler.removeCallbacksAndMessages(null);
        setSelectedInternal(null);
        invalidate();
        this.shapes.addAll(list);
        Iterator itr = list.iterator();
        while (itr.hasNext()) {
            BaseShape shapeItr = (BaseShape) itr.next();
            if (shapeItr.filled) {
                setSelectedInternal(shapeItr);
                break;
            }
        }
        if (this.reshaperEventListener != null) {
            this.reshaperEventListener.onReplace(this.selected, oldSelection);
        }
        invalidate();
    }

    /**
     * Turns double tap off for this view. A list of exactly four points becomes the shape's
     * points, with anti-aliased fill paint, a new path and mode 1. Any other size leaves the
     * points as they were, but closed is still set.
     */
    public final void initShape(EditableShape shape, ArrayList list) {
        this.mDoubleTapEnabled = false;
        if (list.size() == 4) {
            shape.points = list;
            Paint paint = shape.paint;
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            shape.path = new Path();
            shape.setMode(1);
        }
        shape.closed = true;
        postInvalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The event and this view are passed to DetectTouchUtils.viewOnTouch along with the zoom
        // library's package name; the return value comes only from super's dispatch.
        DetectTouchUtils.viewOnTouch("it.sephiroth.android.library.imagezoom", this, event);
        return super.dispatchTouchEvent(event);
    }
}
