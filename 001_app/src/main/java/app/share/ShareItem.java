/*
 * Immutable share option that pairs an icon resource and a label resource with the ShareTarget it
 * triggers.
 */
package app.share;

public final class ShareItem {
    public final int iconRes;
    public final int labelRes;
    public final ShareTarget target;

    public ShareItem(int iconRes, int labelRes, ShareTarget shareTarget) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.target = shareTarget;
    }
}
