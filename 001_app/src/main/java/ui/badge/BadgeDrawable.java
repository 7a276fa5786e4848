/*
 * Draws a badge as a shape drawable with centred text on top. Each bounds change rebuilds the
 * shape with a bottom edge sized from verticalOffset and the current horizontal shift. Before
 * drawing, the picture is shifted by computeOffsetX so it stays inside badgeBounds, then scaled
 * about the transform origin. The intrinsic size grows with the text width.
 */
package ui.badge;

import app.font.TextAppearance;

import app.view.layout.LayoutChangeListener;
import app.textdrawable.TextDrawableDelegate;
import app.textdrawable.TextDrawableHelper;
import app.util5.CornerSize;
import app.util5.EdgeShape;
import app.util5.ShapeAppearanceBuilder;
import app.util5.ShapeDrawable;

import app.typeface.TextPaintUpdater;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

public final class BadgeDrawable extends ShapeDrawable implements TextDrawableDelegate {
    public final Context context;
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public final TextDrawableHelper textHelper = new TextDrawableHelper(this);
    public final LayoutChangeListener stateListener = new LayoutChangeListener(this, 1);
    /**
     * Area the badge must stay inside; computeOffsetX compares it with the drawable's own bounds.
     */
    public final Rect badgeBounds = new Rect();
    /** The anchor's x on screen and the window's visible frame, kept by stateListener. */
    public int screenX;
    public final Rect visibleFrame = new Rect();

    /**
     * In the size methods, minWidth is added twice to the text width, minHeight is the lower bound
     * of the intrinsic width, and padding is the lower bound of the intrinsic height.
     */
    public int minWidth;
    public int minHeight;
    public int padding;
    public int verticalOffset;
    public int horizontalOffset;
    public int edgeInset;
    public CharSequence text;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float transformOriginY = 0.5f;
    /**
     * Scales full text opacity, e.g. 0.5 gives alpha 127; it is applied only when a text paint
     * updater is set.
     */
    public float alphaFactor = 1.0f;

    public BadgeDrawable(Context context, int styleResId) {
        super(context, null, 0, styleResId);
        this.context = context;
        TextPaint textPaint = textHelper.textPaint;
        textPaint.density = context.getResources().getDisplayMetrics().density;
        // Centre alignment lets draw pass the bounds' centre x directly as the text position.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    // Bottom edge whose offset is clamped so it stays within the drawable's width.
    public final EdgeShape createEdgeShape() {
        float offsetX = -computeOffsetX();
        float boundsHalf = ((float)(getBounds().width() - (Math.sqrt(2.0) * verticalOffset))) / 2.0f;
        // With width 100 and verticalOffset 10, the limit is (100 - 14.14) / 2 = 42.93, so an
        // offset of -60 clamps to -42.93.
        return new EdgeShape(new CornerSize(verticalOffset), Math.min(Math.max(offsetX, -boundsHalf), boundsHalf));
    }

    public final float computeOffsetX() {
        int horizontalLimit;
        // Shifts left when the drawable plus inset and horizontalOffset passes badgeBounds' right
        // edge, e.g. 200 - 195 - 4 - 6 = -5.
        if (badgeBounds.right - getBounds().right - edgeInset - horizontalOffset < 0) {
            horizontalLimit = badgeBounds.right
                - getBounds().right
                - edgeInset
                - horizontalOffset;
        } else if (badgeBounds.left
            - getBounds().left
            - edgeInset
            + horizontalOffset <= 0) {
            return 0.0f;
        } else {
            // Otherwise a positive left-side difference shifts right. The right check runs first,
            // so it wins when both edges overflow.
            horizontalLimit = badgeBounds.left
                - getBounds().left
                - edgeInset
                + horizontalOffset;
        }
        return horizontalLimit;
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        float offsetX = computeOffsetX();
        // Lifts the picture by (sqrt 2 - 1) times verticalOffset, about 4.14 px for 10.
        float offsetY = (float)(-(Math.sqrt(2.0) * verticalOffset - verticalOffset));
        // The scale is set before the translate, so the shift is scaled too.
        canvas.scale(
            scaleX,
            scaleY,
            getBounds().left + getBounds().width() * 0.5f,
            getBounds().top + getBounds().height() * transformOriginY);
        canvas.translate(offsetX, offsetY);
        super.draw(canvas);

        if (text != null) {
            Rect textBounds = getBounds();
            float centerY = textBounds.centerY();
            TextDrawableHelper helper = textHelper;
            TextPaint paint = helper.textPaint;
            paint.getFontMetrics(fontMetrics);
            // Centres the glyphs vertically because ascent is negative, e.g. centre 50, ascent -20
            // and descent 5 give baseline 57.
            int baselineY = (int)(centerY - (fontMetrics.descent + fontMetrics.ascent) / 2.0f);

            TextPaintUpdater updater = helper.textPaintUpdater;
            // Without an updater, the paint keeps its current state and alpha.
            if (updater != null) {
                paint.drawableState = getState();
                updater = helper.textPaintUpdater;
                TextAppearance textAppearance = helper.textAppearance;
                Context ctx = context;
                updater.updateTextPaintDrawState(ctx, paint, textAppearance);
                paint.setAlpha((int)(255 * alphaFactor));
            }

            CharSequence seq = text;
            canvas.drawText(seq, 0, seq.length(), textBounds.centerX(), baselineY, paint);
        }

        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        return (int) Math.max(textHelper.textPaint.getTextSize(), (float) padding);
    }

    @Override
    public final int getIntrinsicWidth() {
        float textWidth;
        // With minWidth 6, text 20 px wide and minHeight 24, the width is max(32, 24) = 32.
        int doubled = minWidth * 2;
        CharSequence text = this.text;
        if (text == null) {
            textWidth = 0.0f;
        } else {
            textWidth = textHelper.getTextWidth(text.toString());
        }
        return (int) Math.max((float) doubled + textWidth, (float) minHeight);
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Only the bottom edge is replaced, because its clamp depends on the new width; other
        // shape settings carry over.
        ShapeAppearanceBuilder builder = drawableState.shapeAppearanceModel.toBuilder();
        builder.bottomEdge = createEdgeShape();
        setShapeAppearanceModel(builder.build());
    }

}
