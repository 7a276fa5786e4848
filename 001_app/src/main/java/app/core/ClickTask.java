/*
 * Runnable holding a ClothesQueryHelper and a mode; every mode in run only touches the owner's
 * class.
 */
package app.core;

import app.avatar9.ClothesQueryHelper;

public final class ClickTask implements Runnable {
    public final int mode;
    public final ClothesQueryHelper owner;

    public ClickTask(ClothesQueryHelper owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * The delay argument is ignored and mode is fixed at 0.
     */
    public ClickTask(ClothesQueryHelper owner, long delay) {
        this.mode = 0;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Each branch calls owner.getClass(), so a null owner throws NullPointerException whatever
        // the mode.
        switch (mode) {
            case 0:
                owner.getClass();
                return;
            case 1:
                owner.getClass();
                return;
            case 2:
                owner.getClass();
                return;
            default:
                owner.getClass();
                return;
        }
    }
}
