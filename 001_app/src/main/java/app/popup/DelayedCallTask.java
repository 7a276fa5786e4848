/*
 * Runnable that calls performDelayedAction on the ExpandablePanel held by an ActivityHolder. The
 * one-argument constructor sets type 1, which always runs the action. The three-argument
 * constructor sets type 0, which skips the action when the panel is finishing or already
 * dismissed.
 */
package app.popup;

import app.animation2.ExpandablePanel;

import holder.ActivityHolder;

public final class DelayedCallTask implements Runnable {

    public final int type;

    public final ActivityHolder holder;

    public DelayedCallTask(ActivityHolder holder) {
        this.type = 1;
        this.holder = holder;
    }

    // code and tag are not used
    public DelayedCallTask(ActivityHolder holder, int code, String tag) {
        this.type = 0;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The holder's target must be an ExpandablePanel, or this cast throws
                // ClassCastException.
                ExpandablePanel expandablePanel = (ExpandablePanel) this.holder.target;
                if (!expandablePanel.isFinishing() && !expandablePanel.dismissed) {
                    ((ExpandablePanel) this.holder.target).performDelayedAction();
                    break;
                } 
                break;
            default:
                ((ExpandablePanel) this.holder.target).performDelayedAction();
                break;
        }
    }
}
