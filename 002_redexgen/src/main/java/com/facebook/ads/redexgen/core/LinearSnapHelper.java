/*
 * Decides where a scrolling list comes to rest. findSnapView picks the attached child whose center
 * is nearest the layout center. calculateDistanceToFinalSnap measures how far that child's center
 * is from the layout center on each axis. findTargetSnapPosition turns a fling into the adapter
 * position next to the leading attached child. The view-finding methods check vertical scrolling
 * before horizontal, so a layout that scrolls both ways is treated as vertical there.
 * OrientationHelper instances are cached per axis and rebuilt whenever a different layout manager
 * is passed in.
 */
package com.facebook.ads.redexgen.core;

import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public final class LinearSnapHelper extends SnapHelper {

    /**
     * Cached helper for the horizontal axis; it is null until first needed and is replaced when
     * the layout manager changes.
     */
    @Nullable
    public OrientationHelper horizontalHelper;

    @Nullable
    public OrientationHelper verticalHelper;

    /**
     * Returns the signed offset of the view's center from the layout center, positive when the
     * child lies past it. Example with clipToPadding: child start 100 and size 200 give center
     * 200; start-after-padding 20 and total space 600 give demarcation 320; the result is -120.
     */
    private int computeDistanceToCenter(@NonNull RecyclerLayoutManager layoutManager,
                                        @NonNull View view, OrientationHelper helper) {
        final int childCenter = helper.getChildStart(view)
                + helper.getChildSize(view) / 2;
        final int demarcation ;
        if (layoutManager.getClipToPadding()) {
            demarcation = helper.getStartAfterPadding()
                    + helper.getTotalSpace() / 2;
        } else {
            // Without padding clipping, the reference center is half of getEnd, measured from
            // zero.
            demarcation = helper.getEnd() / 2;
        }
        return childCenter - demarcation;
    }

    @Nullable
    private View findCenterView(RecyclerLayoutManager layoutManager,
                                OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        // With no attached children there is nothing to snap to.
        if (childCount == 0) {
            return null;
        }
        View closestChild = null;
        final int center;
        if (layoutManager.getClipToPadding()) {
            center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            center = helper.getEnd() / 2;
        }
        // Starts at MAX_VALUE so the first child always wins; the strict comparison keeps the
        // earliest child on ties.
        int absClosest = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childCenter = helper.getChildStart(child)
                    + helper.getChildSize(child) / 2;
            int absDistance = Math.abs(childCenter - center);
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    @Nullable
    private View findStartView(RecyclerLayoutManager layoutManager,
                               OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }
        View closestChild = null;
        // Tracks the child with the smallest start coordinate; on equal starts the first child in
        // child order is kept.
        int startest = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            int childStart = helper.getChildStart(child);
            if (childStart < startest) {
                startest = childStart;
                closestChild = child;
            }
        }
        return closestChild;
    }

    @NonNull
    private OrientationHelper getHorizontalHelper(@NonNull RecyclerLayoutManager layoutManager) {
        // Reference comparison: a helper built for another layout manager is discarded and
        // rebuilt.
        if (horizontalHelper == null || horizontalHelper.layoutManager != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull RecyclerLayoutManager layoutManager) {
        if (verticalHelper == null || verticalHelper.layoutManager != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    /**
     * Returns -1 when the list is empty, neither axis scrolls, no child is attached or the leading
     * child has no position. The result is not clamped, so at the ends of the list it may be -1 or
     * equal to itemCount.
     */
    @Override
    public final int findTargetSnapPosition(RecyclerLayoutManager layoutManager, int velocityX,
                                      int velocityY) {

        final int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return -1;
        }

        View currentView = null;

        if (layoutManager.canScrollVertically()) {
            currentView = findStartView(layoutManager,
                    getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            currentView = findStartView(layoutManager,
                    getHorizontalHelper(layoutManager));
        }

        if (currentView == null) {
            return -1;
        }

        final int currentPosition = layoutManager.getPosition(currentView);
        if (currentPosition == -1) {
            return -1;
        }

        // Direction comes from horizontal velocity when horizontal scrolling is possible,
        // otherwise from vertical velocity. Zero velocity counts as backward and keeps the current
        // position.
        final boolean forwardDirection;
        if (layoutManager.canScrollHorizontally()) {
            forwardDirection = velocityX > 0;
        } else {
            forwardDirection = velocityY > 0;
        }

        // The layout counts as reversed when the scroll vector towards the last item points backwards.
        boolean reverseLayout = false;
        if (layoutManager instanceof ScrollVectorProvider) {
            PointF vectorForEnd = ((ScrollVectorProvider) layoutManager)
                    .computeScrollVectorForPosition(itemCount - 1);
            if (vectorForEnd != null) {
                reverseLayout = vectorForEnd.x < 0 || vectorForEnd.y < 0;
            }
        }

        final int position;

        if (reverseLayout) {
            // Example: a leading child at position 5 with positive velocity gives 6 in a normal
            // layout and 4 in a reversed one; zero or negative velocity gives 5 in both.
            position = forwardDirection ? currentPosition - 1 : currentPosition;
        } else {
            position = forwardDirection ? currentPosition + 1 : currentPosition;
        }

        return position;
    }

    @Nullable
    @Override
    public final View findSnapView(RecyclerLayoutManager layoutManager) {
        // Uses the same axis order as findTargetSnapPosition and returns null when neither axis
        // scrolls.
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }

        return null;
    }

    @Override
    public final SmoothScroller createScroller(RecyclerLayoutManager layoutManager) {
        // Snap scrolling needs scroll vectors, so other layout managers get no scroller.
        if (!(layoutManager instanceof ScrollVectorProvider)) {
            return null;
        }
        // Uses the context of the RecyclerView held by the base class, so this must run after the
        // helper is attached to one.
        return new SnapScroller(this, super.recyclerView.getContext());
    }

    @Nullable
    @Override
    public final int[] calculateDistanceToFinalSnap(@NonNull RecyclerLayoutManager layoutManager,
                                              @NonNull View targetView) {
        // Index 0 holds the x distance and index 1 the y distance; an axis that cannot scroll
        // contributes 0, and both can be nonzero for a layout that scrolls both ways.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = computeDistanceToCenter(layoutManager, targetView,
                                                          getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = computeDistanceToCenter(layoutManager, targetView,
                                                          getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }
}
