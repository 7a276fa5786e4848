/*
 * Draws a horizontal track with seven evenly spaced stops and fills it from the first stop up to
 * the stop given by progress. Numbered dots appear only on stops 1, 3, 5 and 7, and a dot is
 * filled once progress reaches its number. onSizeChanged computes the stop positions, and onDraw
 * does nothing until that has run with a non-zero size. setProgress clamps its value to the range
 * 0 to 7 and redraws.
 */
package mobi.elmerio.selvolix.task.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import app.avatar4.ScreenUtils;

import mobi.elmerio.selvolix.R;

public class TaskProgressView extends View {

  public float width;
  public float height;

  public int progress;
  public final float radius;
  public final Paint trackPaint;
  public final Paint progressPaint;
  public final Paint textPaint;
  public final float textOffsetX;
  public final float textOffsetY;
  public final PointF[] points;

  public TaskProgressView(Context context) {
    this(context, null);
  }

  public TaskProgressView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TaskProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setWillNotDraw(false);

    // Every entry stays null until onSizeChanged gets a non-zero size.
    points = new PointF[7];

    float strokeWidth = ScreenUtils.dpToPx(4f);
    radius = ScreenUtils.dpToPx(9);

    trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    trackPaint.setStrokeWidth(strokeWidth);
    trackPaint.setStrokeCap(Paint.Cap.ROUND);
    trackPaint.setColor(Color.parseColor("#dddddd"));

    progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    progressPaint.setStrokeWidth(strokeWidth);
    progressPaint.setStrokeCap(Paint.Cap.ROUND);
    progressPaint.setColor(Color.parseColor("#50a6ff"));

    textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setTextSize(getResources().getDimension(R.dimen.task_progress_text_size));
    textPaint.setColor(0xFFFFFFFF);
    textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    Rect textBounds = new Rect();
    // The bounds of a single digit are used to centre each label. The x position is shifted left
    // by half the width, and the baseline is moved down by half the height.
    textPaint.getTextBounds("8", 0, 1, textBounds);
    textOffsetX = textBounds.width() / 2f;
    textOffsetY = textBounds.height() / 2f;
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // A zero size leaves the old points and size in place, so onDraw either keeps them or stays
    // blank.
    if (w == 0 || h == 0) {
      return;
    }

    width = w;
    height = h;
    // The width is split into 21 units, with stops from 3 to 18 units spaced 2.5 units apart. For
    // example, a width of 210 gives x values of 30, 55, 80, 105, 130, 155 and 180.
    float offset = width / 21;
    // h is an int, so h / 2 rounds down. For example, a height of 41 gives y = 20.
    points[0] = new PointF(offset * 3f, h / 2);
    points[1] = new PointF(offset * 5.5f, h / 2);
    points[2] = new PointF(offset * 8f, h / 2);
    points[3] = new PointF(offset * 10.5f, h / 2);
    points[4] = new PointF(offset * 13f, h / 2);
    points[5] = new PointF(offset * 15.5f, h / 2);
    points[6] = new PointF(offset * 18f, h / 2);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // This check keeps onDraw from reading the points array before it has been filled.
    if (width == 0 || height == 0) {
      return;
    }

    canvas.drawLine(points[0].x, points[0].y, points[6].x, points[6].y, trackPaint);

    // A progress of 1 draws a zero-length line, which the round cap shows as a dot. A progress of
    // 7 reaches points[6].
    if (progress > 0) {
      canvas.drawLine(points[0].x, points[0].y, points[progress - 1].x, points[progress - 1].y,
          progressPaint);
    }

    // Only the even indices get a dot, so the labels read 1, 3, 5 and 7.
    drawDot(canvas, 0);
    drawDot(canvas, 2);
    drawDot(canvas, 4);
    drawDot(canvas, 6);
  }

  public final void drawDot(Canvas canvas, int index) {
    if (index >= points.length) {
      return;
    }

    float x = points[index].x, y = points[index].y;
    // For example, with progress 3 the dots for indices 0 and 2 are filled, and the dots for 4 and
    // 6 use the track colour.
    boolean next = index + 1 <= progress;

    canvas.drawCircle(x, y, radius, next ? progressPaint : trackPaint);
    canvas.drawText(String.valueOf(index + 1),
        points[index].x - textOffsetX, points[index].y + textOffsetY, textPaint);
  }

  /**
   * Out-of-range values are clamped, so -2 becomes 0 and 9 becomes 7. This keeps points[progress -
   * 1] inside the array in onDraw.
   */
  public void setProgress(int progress) {
    this.progress = progress;
    if (this.progress > 7) {
      this.progress = 7;
    }
    if (this.progress < 0) {
      this.progress = 0;
    }
    invalidate();
  }
}
