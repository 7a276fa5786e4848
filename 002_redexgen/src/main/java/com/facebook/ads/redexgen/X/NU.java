/*
 * A thin progress bar that fills from the left in a fixed blue over a transparent layer, drawn
 * over a 2-pixel faint dark strip across its full width. The strip's rect is resized on each
 * measure and painted before the bar. setProgress adjusts values so early progress always shows
 * and the fill clears at completion.
 */
package com.facebook.ads.redexgen.X;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

@TargetApi(19)
public final class NU extends ProgressBar {
    public static final int A03 = Color.rgb(88, 144, 255);
    public static final int A02 = Color.argb(26, 0, 0, 0);
    public Paint A00;
    public Rect A01;

    private Drawable A00() {
        // Gravity 3 is LEFT and orientation 1 is HORIZONTAL, so the clip reveals the colour from
        // the left in proportion to the level that ProgressBar sets from progress.
        return new LayerDrawable(new Drawable[]{new ColorDrawable(0), new ClipDrawable(new ColorDrawable(A03), 3, 1)});
    }

    private void A01() {
        setIndeterminate(false);
        setMax(100);
        setProgressDrawable(A00());
        this.A01 = new Rect();
        this.A00 = new Paint();
        this.A00.setStyle(Paint.Style.FILL);
        this.A00.setColor(A02);
    }

    public NU(XI xi, AttributeSet attributeSet, int defStyleAttr) {
        super(xi, attributeSet, defStyleAttr);
        A01();
    }

    @Override // android.widget.ProgressBar
    public final synchronized void onDraw(Canvas canvas) {
        // Drawing the strip first keeps it under the progress fill.
        canvas.drawRect(this.A01, this.A00);
        super.onDraw(canvas);
    }

    @Override // android.widget.ProgressBar
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The strip spans the measured width and is 2 pixels high at the top.
        this.A01.set(0, 0, getMeasuredWidth(), 2);
    }

    @Override // android.widget.ProgressBar
    public synchronized void setProgress(int progress) {
        // With max 100: 100 becomes 0, hiding the fill once loading completes; 2 becomes 5 so
        // early progress is visible; 60 stays 60.
        super.setProgress(progress == 100 ? 0 : Math.max(progress, 5));
    }
}
