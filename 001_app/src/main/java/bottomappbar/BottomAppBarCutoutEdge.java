/*
 * Computes the top edge of a bottom bar with a cradle cut around a floating action button. It
 * hands the shape path edge points, plus bounding boxes with start angles and sweeps for the
 * rounded parts. The cradle grows with interpolation from a flat edge to its full size.
 */
package bottomappbar;

import app.util5.ResourceCheckUtils;
import shape.ShapePath;
import app.avatar.mapping.StringUtils;

public final class BottomAppBarCutoutEdge extends ResourceCheckUtils implements Cloneable {
    public float fabDiameter;
    public float cradleMargin;
    public float cradleRoundingOffset;
    public float cradleVerticalOffset;
    public float fabCornerRadius;
    public float horizontalOffset;

    @Override
    public final void applyTransform(float length, float center, float interpolation, ShapePath shapePath) {
        float fabDiameter = this.fabDiameter;
        // With no button diameter, the edge is one flat segment to the far end.
        if (fabDiameter == 0.0f) {
            shapePath.d(length, 0.0f);
            return;
        }
        // Cradle radius is the diameter plus twice fabCornerRadius, halved: diameter 56 with 4
        // gives (56 + 8) / 2 = 32.
        float radius = (this.fabCornerRadius * 2.0f + fabDiameter) / 2.0f;
        // The rounding beside the cradle scales with interpolation, reaching cradleMargin at 1.
        float cornerOffset = interpolation * this.cradleMargin;
        float middle = center + this.horizontalOffset;
        float verticalOffset = StringUtils.interpolate(1.0f, interpolation, radius, this.cradleVerticalOffset * interpolation);
        // An offset of a full radius or more would leave no cut, so the edge stays flat.
        if (verticalOffset / radius >= 1.0f) {
            shapePath.d(length, 0.0f);
            return;
        }
        float roundingOffset = this.cradleRoundingOffset;
        float cornerSize = roundingOffset * interpolation;
        // The cradle is drawn as a single circle when the rounding offset is unset or matches the FAB's radius.
        boolean isCircle = roundingOffset == -1.0f || Math.abs(roundingOffset * 2.0f - fabDiameter) < 0.1f;
        float arcOffset;
        if (!isCircle) {
            // The non-circular form widens each cutout angle by 1.75 degrees and ignores the
            // vertical offset.
            arcOffset = 1.75f;
            verticalOffset = 0.0f;
        } else {
            arcOffset = 0.0f;
        }
        float centerDistance = radius + cornerOffset;
        float distanceY = verticalOffset + cornerOffset;
        // Pythagoras gives the horizontal distance from the cradle centre to each corner: radius
        // 32 with cornerOffset 4 and no vertical offset gives sqrt(36² - 4²) ≈ 35.78.
        float distanceX = (float) Math.sqrt(centerDistance * centerDistance - distanceY * distanceY);
        float leftCornerX = middle - distanceX;
        float rightCornerX = middle + distanceX;
        // With those numbers, atan(35.78 / 4) ≈ 83.6 degrees, leaving cutoutArc ≈ 6.4. When
        // distanceY is 0, the division gives infinity and the angle is 90.
        float cornerArc = (float) Math.toDegrees(Math.atan(distanceX / distanceY));
        float cutoutArc = 90.0f - cornerArc + arcOffset;
        shapePath.d(leftCornerX, 0.0f);
        float cornerDiameter = cornerOffset * 2.0f;
        shapePath.a(leftCornerX - cornerOffset, 0.0f, leftCornerX + cornerOffset, cornerDiameter, 270.0f, cornerArc);
        if (isCircle) {
            // The sweep 2 × cutoutArc − 180 is negative, about −167.2 in the example, centred at
            // middle and lifted by verticalOffset.
            shapePath.a(middle - radius, -radius - verticalOffset, middle + radius, radius - verticalOffset,
                    180.0f - cutoutArc, cutoutArc * 2.0f - 180.0f);
        } else {
            float margin = this.fabCornerRadius;
            float cornerSizeDiameter = cornerSize * 2.0f;
            float cutoutLeft = middle - radius;
            float leftHalfHeight = cornerSize + margin;
            shapePath.a(cutoutLeft, -leftHalfHeight, cutoutLeft + (margin + cornerSizeDiameter), leftHalfHeight,
                    180.0f - cutoutArc, (cutoutArc * 2.0f - 180.0f) / 2.0f);
            float cutoutRight = middle + radius;
            shapePath.d(cutoutRight - (this.fabCornerRadius / 2.0f + cornerSize), this.fabCornerRadius + cornerSize);
            float rightMargin = this.fabCornerRadius;
            float rightHalfHeight = cornerSize + rightMargin;
            shapePath.a(cutoutRight - (cornerSizeDiameter + rightMargin), -rightHalfHeight, cutoutRight, rightHalfHeight,
                    90.0f, cutoutArc + -90.0f);
        }
        // Mirrors the left corner, starting at 270 − cornerArc.
        shapePath.a(rightCornerX - cornerOffset, 0.0f, rightCornerX + cornerOffset, cornerDiameter,
                270.0f - cornerArc, cornerArc);
        shapePath.d(length, 0.0f);
    }

    public final void setCradleVerticalOffset(float value) {
        // Zero is accepted; only negative values are rejected.
        if (value < 0.0f) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        }
        this.cradleVerticalOffset = value;
    }

    public BottomAppBarCutoutEdge(int i) {
        super(i);
    }
}
