/*
 * Value holder for a pair of pixel margins, start and bottom, whose equality, hashing and text are
 * all built from both fields.
 */
package app.level;

import app.avatar.mapping.StringUtils;

public final class LevelPosition {

    public final int marginStartPx;

    public final int marginBottomPx;

    public LevelPosition(int marginStartPx, int marginBottomPx) {
        this.marginStartPx = marginStartPx;
        this.marginBottomPx = marginBottomPx;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LevelPosition)) {
            return false;
        }
        LevelPosition o = (LevelPosition) other;
        if (this.marginStartPx != o.marginStartPx) {
            return false;
        }
        return this.marginBottomPx == o.marginBottomPx;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as start times 31 plus bottom, so margins (2, 3) hash to 65; this
        // stays consistent with equals, which compares the same two fields.
        return marginStartPx * 31 + this.marginBottomPx;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LevelPosition(marginStartPx=");
        sb.append(this.marginStartPx);
        sb.append(", marginBottomPx=");
        return StringUtils.appendTail(sb, this.marginBottomPx, ")");
    }
}
