/*
 * Records a click on the tracker, then hands a fixed event to the holder's click listener. Nothing
 * runs when ErrorReporter.shouldSkip says to skip, and any Throwable goes to ErrorReporter.report
 * instead of reaching the view.
 */
package com.facebook.ads.redexgen.core;

import android.view.View;

public final class AdClickHandler implements View.OnClickListener {
    public final AdViewHolder adViewHolder;
    public final ClickTracker clickTracker;
    public final ClickEvent clickEvent;

    public AdClickHandler(AdViewHolder adViewHolder, ClickTracker clickTracker, ClickEvent clickEvent) {
        this.adViewHolder = adViewHolder;
        this.clickTracker = clickTracker;
        this.clickEvent = clickEvent;
    }

    @Override
    public final void onClick(View listener) {
        AdClickHandler элемент = null;
        if (!ErrorReporter.shouldSkip(this)) {
            элемент = this;
            try {
                // Tracking comes first, so a throw here also stops the listener from being called.
                элемент.clickTracker.trackClick();
                элемент.adViewHolder.clickListener.handleClick(элемент.clickEvent);
            } catch (Throwable e) {
                ErrorReporter.report(e, элемент);
            }
        }
    }
}
