/*
 * Gesture listener shared by three kinds of zoomable view, chosen by kind: 0 for an
 * ImageViewTouch, 1 for a PhotoZoomController and 2 for a GLZoomImageView. In onFling and
 * onLongPress, any value other than 0 or 1 is also treated as the GL view. For kind 0, most events
 * go to the view's own handlers after checks for scroll enabled, single pointers and no pinch in
 * progress. Kind 1 acts only on long press. Kind 2 runs double-tap zoom and fling animations using
 * pooled matrices and rects, and uses clickOnTapUp to decide whether a click fires on tap-up or on
 * a confirmed single tap.
 */
package app.task;

import android.animation.Animator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.background.select.DispatchingCallback;
import app.gltexture.FlingAnimator;
import app.gltexture.MatrixAnimator;
import app.gltexture.MatrixPool;
import app.gltexture.ObjectPool;
import zoom.PhotoZoomController;

import it.sephiroth.android.library.imagezoom.ImageZoomAccess;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import mobi.elmerio.selvolix.photoeditor.core.opengl.GLZoomImageView;
import mobi.elmerio.selvolix.photoeditor.core.shape.ShapeContainerView;

public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    /**
     * Cast in every callback to the type its kind requires; a mismatch throws ClassCastException.
     */
    public final Object target;

    public ZoomGestureListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public boolean onDoubleTap(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                ImageViewTouch imageViewTouch = (ImageViewTouch) this.target;
                if (imageViewTouch.getDoubleTapEnabled()) {
                    // With quick scale on, the double tap is consumed at once, with no zoom and no
                    // notice to the double-tap listener.
                    if (imageViewTouch.getQuickScaleEnabled()) {
                        return true;
                    }
                    ImageZoomAccess.setUserScaled(imageViewTouch, true);
                    float scale = imageViewTouch.getScale();
                    float maxScale = imageViewTouch.getMaxScale();
                    float minScale = imageViewTouch.getMinScale();
                    // Steps the scale up by the view's scale factor and wraps to the minimum once
                    // it passes the maximum; e.g. scale 2.5, factor 1 and max 3 give 3.5, so the
                    // target becomes the minimum.
                    float nextScale = imageViewTouch.getScaleFactor() + scale;
                    if (nextScale > maxScale) {
                        nextScale = minScale;
                    }
                    // The clamp keeps the target within the minimum and maximum even when the
                    // current scale lies outside that range.
                    float min = Math.min(imageViewTouch.getMaxScale(), Math.max(nextScale, imageViewTouch.getMinScale()));
                    ImageViewTouch imageViewTouch2 = (ImageViewTouch) this.target;
                    ImageZoomAccess.zoomTo(imageViewTouch2, min, motionEvent.getX(), motionEvent.getY(), ImageZoomAccess.defaultAnimationDuration(imageViewTouch2));
                }
                // Reached whether or not double tap is enabled, so the listener is still notified
                // when zooming is off.
                ImageViewTouch.OnImageViewTouchDoubleTapListener bannerAdHelper = ImageZoomAccess.doubleTapListener(imageViewTouch);
                if (bannerAdHelper != null) {
                    // The listener must be a DispatchingCallback whose target is a
                    // ShapeContainerView, and the view's last stored event is replayed as a down
                    // followed by an up.
                    ShapeContainerView shapeContainerView = (ShapeContainerView) ((DispatchingCallback) bannerAdHelper).target;
                    if (shapeContainerView.lastEvent != null) {
                        shapeContainerView.onDown(shapeContainerView.lastEvent);
                        shapeContainerView.onUp(shapeContainerView.lastEvent);
                    }
                }
                return super.onDoubleTap(motionEvent);
            case 1:
            default:
                return super.onDoubleTap(motionEvent);
            case 2:
                GLZoomImageView gLZoomImageView = (GLZoomImageView) this.target;
                // Double-tap zoom runs only when clicks fire on confirmed single tap, the static
                // gesture mode is 1, and no zoom animation is running.
                if (!gLZoomImageView.clickOnTapUp && GLZoomImageView.gestureMode == 1) {
                    Animator animator = gLZoomImageView.zoomAnimator;
                    if (animator == null || !animator.isRunning()) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        if (gLZoomImageView.hasImage()) {
                            Matrix baseMatrix = (Matrix) MatrixPool.matrixPool.acquire();
                            gLZoomImageView.getBaseMatrix(baseMatrix);
                            // Only the first component of each scale array is used, so both axes
                            // are treated as scaled equally.
                            float baseScale = MatrixPool.getScale(baseMatrix)[0];
                            Matrix currentMatrix = gLZoomImageView.zoomMatrix;
                            float currentScale = MatrixPool.getScale(currentMatrix)[0];
                            float totalScale = baseScale * currentScale;
                            float width = gLZoomImageView.getWidth();
                            float height = gLZoomImageView.getHeight();
                            float maxScale2 = gLZoomImageView.getMaxScale();
                            // Toggles the zoom: below 2 the target becomes 2, otherwise it becomes
                            // baseScale; e.g. current 1.0 gives 2.0, while current 2.5 gives
                            // baseScale.
                            float targetScale = currentScale < 2.0f ? 2.0f : 1.0f;
                            if (targetScale == 1.0f) {
                                targetScale = baseScale;
                            } else if (currentScale < 2.0f) {
                                targetScale = 2.0f;
                            }
                            // The target is capped at the view's maximum and then raised to
                            // baseScale if below it, so baseScale wins when the maximum is
                            // smaller.
                            float clampedScale = Math.min(targetScale, maxScale2);
                            if (clampedScale < baseScale) {
                                clampedScale = baseScale;
                            }
                            Matrix obtainMatrix = MatrixPool.obtainMatrix(currentMatrix);
                            // Dividing by the total scale turns the absolute target into a
                            // relative factor for the zoom matrix; e.g. base 0.5, current 1.0 and
                            // target 2.0 give a factor of 4.
                            float scaleFactor = clampedScale / totalScale;
                            obtainMatrix.postScale(scaleFactor, scaleFactor, x, y);
                            // Scaling about the tap point leaves that point fixed, and this
                            // translation then moves it to the view's centre.
                            obtainMatrix.postTranslate((width / 2.0f) - x, (height / 2.0f) - y);
                            // The base matrix followed by the new zoom matrix maps the image
                            // bounds into view space, so the bounds check below sees where the
                            // image would end up.
                            Matrix obtainMatrix2 = MatrixPool.obtainMatrix(baseMatrix);
                            obtainMatrix2.postConcat(obtainMatrix);
                            float imageWidth = gLZoomImageView.getImageWidth();
                            float imageHeight = gLZoomImageView.getImageHeight();
                            RectF rectF = (RectF) MatrixPool.rectPool.acquire();
                            rectF.set(0.0f, 0.0f, imageWidth, imageHeight);
                            obtainMatrix2.mapRect(rectF);
                            // Center the image along an axis where it is smaller than the view, otherwise pull its edge back to the border
                            float dx = rectF.right - rectF.left < width ? (width / 2.0f) - ((rectF.right + rectF.left) / 2.0f)
                                    : rectF.left > 0.0f ? -rectF.left : rectF.right < width ? width - rectF.right : 0.0f;
                            // E.g. height 1000, with mapped top 100 and bottom 700: the image is
                            // shorter than the view, so dy = 500 - 400 = 100, which centres it.
                            float dy = 0.0f;
                            if (rectF.bottom - rectF.top < height) {
                                dy = (height / 2.0f) - ((rectF.bottom + rectF.top) / 2.0f);
                            } else if (rectF.top > 0.0f) {
                                dy = -rectF.top;
                            } else if (rectF.bottom < height) {
                                dy = height - rectF.bottom;
                            }
                            // The zoom is applied after the base, so translating the zoom matrix
                            // moves the combined result by the same amount.
                            obtainMatrix.postTranslate(dx, dy);
                            gLZoomImageView.cancelAnimations();
                            // Storing the animator in zoomAnimator makes the running check above
                            // ignore further double taps until it ends.
                            MatrixAnimator matrixAnimator = new MatrixAnimator(gLZoomImageView, currentMatrix, obtainMatrix, 0);
                            gLZoomImageView.zoomAnimator = matrixAnimator;
                            matrixAnimator.start();
                            ObjectPool objectPool = MatrixPool.rectPool;
                            // The rect returns to the pool only while the pool is below its
                            // maximum size; otherwise it is dropped.
                            if (objectPool.pool.size() < objectPool.maxSize) {
                                objectPool.pool.offer(rectF);
                            }
                            MatrixPool.recycleMatrix(obtainMatrix2);
                            MatrixPool.recycleMatrix(obtainMatrix);
                            MatrixPool.recycleMatrix(baseMatrix);
                        }
                    }
                }
                // Kind 2 consumes the double tap even when no zoom ran.
                return true;
        }
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                ImageViewTouch imageViewTouch = (ImageViewTouch) this.target;
                // Running animations are stopped before the view handles the touch, so a new touch
                // interrupts them.
                ImageZoomAccess.stopAllAnimations(imageViewTouch);
                return imageViewTouch.onDown(motionEvent);
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        switch (this.kind) {
            case 0:
                ImageViewTouch imageViewTouch = (ImageViewTouch) this.target;
                // A fling is ignored when scrolling is off, when either event is missing or has
                // more than one pointer, or when a pinch is in progress.
                if (ImageZoomAccess.scrollEnabled(imageViewTouch) && motionEvent != null && motionEvent2 != null && motionEvent.getPointerCount() <= 1 && motionEvent2.getPointerCount() <= 1 && !ImageZoomAccess.scaleDetector(imageViewTouch).isInProgress()) {
                    // It is also ignored within 150 ms of the time given by pointerUpTime.
                    return SystemClock.uptimeMillis() - ImageZoomAccess.pointerUpTime(imageViewTouch) > 150 ? imageViewTouch.onFling(motionEvent, motionEvent2, velocityX, velocityY) : false;
                }
                return false;
            case 1:
                return false;
            default:
                // Only gesture mode 0 starts a fling, but the event is consumed in either mode.
                if (GLZoomImageView.gestureMode == 0) {
                    GLZoomImageView gLZoomImageView = (GLZoomImageView) this.target;
                    Animator animator = gLZoomImageView.zoomAnimator;
                    // A running zoom animation blocks the fling, and a fling also needs the view's
                    // flingEnabled flag and an image.
                    if ((animator == null || !animator.isRunning()) && gLZoomImageView.flingEnabled && gLZoomImageView.hasImage()) {
                        gLZoomImageView.cancelAnimations();
                        // Velocity is divided by 60 before it reaches the animator; e.g. 1200
                        // becomes 20.
                        FlingAnimator flingAnimator = new FlingAnimator(gLZoomImageView, velocityX / 60.0f, velocityY / 60.0f);
                        gLZoomImageView.flingAnimator = flingAnimator;
                        flingAnimator.start();
                    }
                    return true;
                }
                return true;
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                ImageViewTouch imageViewTouch = (ImageViewTouch) this.target;
                // A long click fires only if the view is long-clickable and no pinch is in
                // progress, and the pressed state is set first.
                if (imageViewTouch.isLongClickable() && !ImageZoomAccess.scaleDetector(imageViewTouch).isInProgress()) {
                    imageViewTouch.setPressed(true);
                    imageViewTouch.performLongClick();
                    return;
                }
                return;
            case 1:
                PhotoZoomController controller = (PhotoZoomController) this.target;
                View.OnLongClickListener onLongClickListener = controller.longClickListener;
                // Without a listener the long press does nothing.
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(controller.imageView);
                    return;
                }
                return;
            default:
                GLZoomImageView gLZoomImageView = (GLZoomImageView) this.target;
                View.OnLongClickListener onLongClickListener2 = gLZoomImageView.longClickListener;
                if (onLongClickListener2 != null) {
                    onLongClickListener2.onLongClick(gLZoomImageView);
                    return;
                }
                return;
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        switch (this.kind) {
            case 0:
                ImageViewTouch imageViewTouch = (ImageViewTouch) this.target;
                // Uses the same guard as onFling except the 150 ms check, so a scroll can follow a
                // pointer lift at once.
                if (ImageZoomAccess.scrollEnabled(imageViewTouch) && motionEvent != null && motionEvent2 != null && motionEvent.getPointerCount() <= 1 && motionEvent2.getPointerCount() <= 1 && !ImageZoomAccess.scaleDetector(imageViewTouch).isInProgress()) {
                    return imageViewTouch.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
                }
                return false;
            default:
                return super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                ImageViewTouch imageViewTouch = (ImageViewTouch) this.target;
                // Kind 0 always consumes the tap and ignores the view's own result.
                imageViewTouch.onSingleTapConfirmed(motionEvent);
                return true;
            case 1:
            default:
                return super.onSingleTapConfirmed(motionEvent);
            case 2:
                GLZoomImageView gLZoomImageView = (GLZoomImageView) this.target;
                // With clickOnTapUp false, the click fires here only after the detector has ruled
                // out a double tap.
                if (!gLZoomImageView.clickOnTapUp) {
                    View.OnClickListener onClickListener = gLZoomImageView.clickListener;
                    if (onClickListener != null) {
                        onClickListener.onClick(gLZoomImageView);
                        return true;
                    }
                }
                return true;
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return ((ImageViewTouch) this.target).onSingleTapUp(motionEvent);
            case 1:
            default:
                return super.onSingleTapUp(motionEvent);
            case 2:
                GLZoomImageView gLZoomImageView = (GLZoomImageView) this.target;
                // With clickOnTapUp true, the click fires here at once, so for a given setting
                // only one of the two callbacks delivers clicks; in both callbacks kind 2 consumes
                // the event.
                if (gLZoomImageView.clickOnTapUp) {
                    View.OnClickListener onClickListener = gLZoomImageView.clickListener;
                    if (onClickListener != null) {
                        onClickListener.onClick(gLZoomImageView);
                        return true;
                    }
                }
                return true;
        }
    }
}
