/*
 * Immutable value that holds one selection flag and compares by that flag.
 */
package texttab;

/**
 * 文本标签状态 — 仅保存是否选中。
 */
public final class TextTabState {

    /** 是否处于选中状态 */
    public final boolean isSelected;

    public TextTabState(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextTabState)) return false;
        TextTabState that = (TextTabState) other;
        return this.isSelected == that.isSelected;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so equal
        // states always hash alike.
        return this.isSelected ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "TextTabState(isSelected=" + this.isSelected + ")";
    }
}
