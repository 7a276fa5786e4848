/*
 * Wraps the lifecycle, drawing, layout, input and click callbacks of a plain Android View so that
 * each one runs inside a try block. Each public override calls a private handle method that
 * forwards to the matching View implementation through super. If that throws and the shared static
 * flag is set, the throwable goes to logError and the same View implementation is called a second
 * time; otherwise the throwable is rethrown unchanged. The flag is one AtomicBoolean shared by
 * every instance, so setExceptionHandlingEnabled changes the behaviour of all of them at once.
 */
package com.facebook.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.ads.internal.shield.NoAutoExceptionHandling;
import com.facebook.ads.redexgen.X.L3;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint({"EmptyCatchBlock", "CatchGeneralException", "WrongCall", "RethrownThrowableArgument"})
@NoAutoExceptionHandling
public final class GuardedView extends View {
    // When set, a throwing callback is reported and the plain View behaviour runs instead of rethrowing.
    public static final AtomicBoolean exceptionHandlingEnabled =
        new AtomicBoolean();

    // Only a Context constructor is declared, while LayoutInflater looks for a (Context,
    // AttributeSet) constructor, so instances are built in code.
    public GuardedView(Context context) {
        super(context);
    }

    // Passes the throwable, together with the fixed value 3303, to the object returned by
    // L3.A00(). It runs only on the handling path, just before the repeated View call.
    private void logError(Throwable t) {
        L3.A00().A7u(3303, t);
    }

    // Each handle method forwards to exactly one View implementation, which gives the public
    // override a single call to guard.
    private final void handleAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private final void handleDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private final void handleDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private final void handleFinishInflate() {
        super.onFinishInflate();
    }

    private final void handleFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    // Key, touch and trackball handlers return the View result as-is, where true means the event
    // was consumed.
    private final boolean handleKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private final boolean handleKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    private final void handleLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private final void handleMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private final void handleSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private final boolean handleTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    private final boolean handleTrackballEvent(MotionEvent event) {
        return super.onTrackballEvent(event);
    }

    private final void handleWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    private final void handleWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    private final boolean handlePerformClick() {
        return super.performClick();
    }

    // Writes the shared flag. Any thread may call it, and the new value governs the next throwable
    // caught by any instance.
    public static void setExceptionHandlingEnabled(boolean enabled) {
        exceptionHandlingEnabled.set(enabled);
    }

    @Override
    public final void onAttachedToWindow() {
        try {
            handleAttachedToWindow();
        } catch (Throwable t) {
            // The flag is read when the throwable is caught, not when the callback started, so a
            // concurrent setter call decides the outcome.
            if (exceptionHandlingEnabled.get()) {
                logError(t);
                // This repeats the same View code that just threw, and it sits outside any try. If
                // it throws again, that throwable reaches the caller whatever the flag says.
                super.onAttachedToWindow();
            } else {
                // Because t is effectively final and the try block throws no checked exception,
                // Java's precise rethrow lets this compile without a throws clause, and callers
                // see the original type.
                throw t;
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        try {
            handleDetachedFromWindow();
        } catch (Throwable t) {
            if (exceptionHandlingEnabled.get()) {
                logError(t);
                super.onDetachedFromWindow();
            } else {
                throw t;
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            handleDraw(canvas);
        } catch (Throwable t) {
            if (exceptionHandlingEnabled.get()) {
                logError(t);
                // A throwing first draw may already have drawn part of its content, and the second
                // super.onDraw draws onto that same canvas.
                super.onDraw(canvas);
            } else {
                throw t;
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        try {
            handleFinishInflate();
        } catch (Throwable t) {
            if (exceptionHandlingEnabled.get()) {
                logError(t);
                super.onFinishInflate();
            } else {
                throw t;
            }
        }
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        try {
            handleFocusChanged(gainFocus, direction, previouslyFocusedRect);
        } catch (Throwable t) {
            if (exceptionHandlingEnabled.get()) {
                logError(t);
                super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
            } else {
                throw t;
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            return handleKeyDown(keyCode, event);
        } catch (Throwable t) {
            if (exceptionHandlingEnabled.get()) {
                logError(t);
                // On the handling path the returned boolean comes from the repeated
                // super.onKeyDown, not from the failed attempt.
                return super.onKeyDown(keyCode, event);
            } else {
                throw t;
            }
        }
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        try {
            return handleKeyUp(keyCode, event);
        } catch (Throwable t) {
            if (exceptionHandlingEnabled.get()) {
                logError(t);
                // As with key down, the reported consumption comes from the second call.
                return super.onKeyUp(keyCode, event);
            } else {
                throw t;
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        try {
            handleLayout(changed, left, top, right, bottom);
        } catch (Throwable t) {
            if (exceptionHandlingEnabled.get()) {
                logError(t);
                super.onLayout(changed, left, top, right, bottom);
            } else {
                throw t;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            handleMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (Throwable t) {
            if (exceptionHandlingEnabled.get()) {
                logError(t);
                // View.onMeasure records a size with setMeasuredDimension. A measure pass needs
                // this repeated call to finish, otherwise its throwable propagates out of the
                // measure pass.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                throw t;
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        try {
            handleSizeChanged(w, h, oldw, oldh);
        } catch (Throwable t) {
            if (exceptionHandlingEnabled.get()) {
                logError(t);
                super.onSizeChanged(w, h, oldw, oldh);
            } else {
                throw t;
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        try {
            return handleTouchEvent(event);
        } catch (Throwable t) {
            if (exceptionHandlingEnabled.get()) {
                logError(t);
                // Touch events keep arriving for the gesture, and each one is guarded separately.
                // One throwing event therefore falls back by itself, with its result taken from
                // the repeated super.onTouchEvent.
                return super.onTouchEvent(event);
            } else {
                throw t;
            }
        }
    }

    @Override
    public final boolean onTrackballEvent(MotionEvent event) {
        try {
            return handleTrackballEvent(event);
        } catch (Throwable t) {
            if (exceptionHandlingEnabled.get()) {
                logError(t);
                // Same fallback pattern as touch, with trackball motion.
                return super.onTrackballEvent(event);
            } else {
                throw t;
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        try {
            handleWindowFocusChanged(hasWindowFocus);
        } catch (Throwable t) {
            if (exceptionHandlingEnabled.get()) {
                logError(t);
                super.onWindowFocusChanged(hasWindowFocus);
            } else {
                throw t;
            }
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        try {
            handleWindowVisibilityChanged(visibility);
        } catch (Throwable t) {
            if (exceptionHandlingEnabled.get()) {
                logError(t);
                // Window visibility changes are forwarded twice on the handling path, once in the
                // failed attempt and once here.
                super.onWindowVisibilityChanged(visibility);
            } else {
                throw t;
            }
        }
    }

    @Override
    public final boolean performClick() {
        try {
            // super.performClick invokes any click listener, so a throw from inside that listener
            // lands in this catch.
            return handlePerformClick();
        } catch (Throwable t) {
            if (exceptionHandlingEnabled.get()) {
                logError(t);
                // The repeated call enters the click listener a second time, so a listener that
                // threw partway runs again from its start for the same click.
                return super.performClick();
            } else {
                throw t;
            }
        }
    }
}
